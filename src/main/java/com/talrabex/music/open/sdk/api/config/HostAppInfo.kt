/*
 * Carries the host app's identity, build and display settings plus an Android Context, and can be
 * constructed only by the nested Builder. Each Builder setter stores one value and returns the
 * same Builder, so calls can be chained in any order; build() then passes every stored value by
 * position to the private constructor. Fields never set keep the Builder's defaults: empty
 * strings, zero, false, HostChannel.Default and an empty list. Every built instance also gets its
 * own random startupId.
 */
package com.talrabex.music.open.sdk.api.config

import android.content.Context
import java.util.UUID

class HostAppInfo private constructor(
    val isDebug: Boolean,
    val mContext: Context,
    val appName: String = "",//App名称
    val channel: HostChannel = HostChannel.Default,//App渠道
    val deviceName: String = "",//设备名称
    val packageName: String = "",//包名
    val versionName: String = "",//App版本名
    val versionCode: Int = 0,//App版本号
    val appId: String = "",//App id
    val clientKey: String = "",//Client key
    val appChineseName: String = "",//App中文名称
    val enableDayMode: Boolean,
    val agreementThemeList: List<String> = emptyList()
) {
    /**
     * Generated once per instance at construction, so two builds from the same Builder get
     * different ids; being a var, it can be replaced afterwards.
     */
    var startupId = UUID.randomUUID().toString()//创建时生成的随机 uuid

    /**
     * The Context must be given up front because it has no default; getMContext() exposes it
     * before build() is called.
     */
    class Builder(private val mContext: Context) {
        private var isDebug: Boolean = false
        private var appName: String = ""
        private var channel: HostChannel = HostChannel.Default
        private var deviceName: String = ""
        private var packageName: String = ""
        private var versionName: String = ""
        private var versionCode: Int = 0
        private var appId: String = ""
        private var clientKey: String = ""
        private var appChineseName: String = ""
        private var enableDayMode: Boolean = false
        // The list reference is stored as given, so the built instance shares it with the caller.
        private var agreementThemeList: List<String> = emptyList()

        fun getMContext(): Context = mContext

        fun isDebug(isDebug: Boolean): Builder {
            this.isDebug = isDebug
            return this
        }

        fun appName(appName: String): Builder {
            this.appName = appName
            return this
        }

        fun agreementThemeList(agreementThemeList: List<String>): Builder {
            this.agreementThemeList = agreementThemeList
            return this
        }

        fun channel(channel: HostChannel): Builder {
            this.channel = channel
            return this
        }

        fun deviceName(deviceName: String): Builder {
            this.deviceName = deviceName
            return this
        }

        fun packageName(packageName: String): Builder {
            this.packageName = packageName
            return this
        }

        fun versionName(versionName: String): Builder {
            this.versionName = versionName
            return this
        }

        fun versionCode(versionCode: Int): Builder {
            this.versionCode = versionCode
            return this
        }

        fun appId(appId: String): Builder {
            this.appId = appId
            return this
        }

        fun clientKey(clientKey: String): Builder {
            this.clientKey = clientKey
            return this
        }

        fun appChineseName(appChineseName: String): Builder {
            this.appChineseName = appChineseName
            return this
        }

        fun enableDayMode(enableDayMode: Boolean): Builder {
            this.enableDayMode = enableDayMode
            return this
        }


        // Arguments are passed by position, so their order must match the constructor's; swapping
        // two adjacent String values would still compile. Each call yields a new instance.
        fun build(): HostAppInfo {
            return HostAppInfo(
                isDebug,
                mContext,
                appName,
                channel,
                deviceName,
                packageName,
                versionName,
                versionCode,
                appId,
                clientKey,
                appChineseName,
                enableDayMode,
                agreementThemeList
            )
        }
    }
}
