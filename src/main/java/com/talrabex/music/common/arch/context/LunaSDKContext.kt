package com.talrabex.music.common.arch.context

import android.os.Build
import com.talrabex.music.common.api.applog.ICommonApplogClient
import com.talrabex.music.common.api.applog.ICommonBDApplogClient
import com.talrabex.music.common.api.base.allSingleton

/**
 * Ids and constants of the SDK's own runtime.
 */
object LunaSDKContext {

    /**
     * Token the log and APM clients send with their uploads.
     */
    const val VOLCENGINE_TOKEN = "luna_sdk_cloud_token"

    /**
     * Device id of the toB analytics client; empty until it is loaded.
     */
    val toBDeviceId: String
        get() = (allSingleton[ICommonApplogClient::class.java] as? ICommonApplogClient)?.getDeviceId() ?: ""

    /**
     * Device id of the in-house analytics client when present, else the toB one.
     */
    val deviceId: String
        get() = (allSingleton[ICommonBDApplogClient::class.java] as? ICommonBDApplogClient)?.getDeviceId()
            ?: toBDeviceId

    val osVersion: String
        get() = Build.VERSION.RELEASE ?: ""
}
