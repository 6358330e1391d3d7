/*
 * Reports host identity to the service layer, combining constant values with data the package
 * manager returns for this application's own package. Package and application info are fetched
 * once, when the instance is constructed, so CubeBaseApplication.application must already be set.
 * The getters then read those cached objects.
 */
package com.talrabex.music.car.service

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import com.talrabex.music.car.app.framework.CubeBaseApplication
import com.talrabex.music.car.service.api.context.CubeHostInfoService

class CubeHostInfoServiceImpl : CubeHostInfoService {

    private val application : Application = CubeBaseApplication.application
    private val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
    private val meta: ApplicationInfo = application.packageManager.getApplicationInfo(
        application.packageName, PackageManager.GET_META_DATA
    )

    override val hostAid: Int
        get() = 765213

    override val hostApplication: Application
        get() = application

    override val hostAppName: String
        get() = "luna_music_car"

    override val hostDeviceName: String
        get() = meta.metaData?.getString("device_name", "") ?: ""

    override val hostDisplayName: String
        get() = meta.loadLabel(application.packageManager).toString()

    override fun hostIsDebug(): Boolean = false

    /**
     * From Android P the long version code is narrowed with toInt, which keeps only its low 32
     * bits.
     */
    override val hostVersionCode: Int
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode.toInt()
        } else {
            @Suppress("DEPRECATION")
            packageInfo.versionCode
        }

    override val hostVersionName: String
        get() = packageInfo?.versionName ?: ""

    /**
     * Falls back to "test" both when there is no metadata bundle and when the key is absent.
     */
    override val hostChannel: String
        get() = meta.metaData?.getString("channel", "test") ?: "test"

    override val hostReleaseTime: String
        get() = "20260608"
}
