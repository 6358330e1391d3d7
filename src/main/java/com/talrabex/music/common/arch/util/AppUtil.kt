/*
 * Holds app-wide helpers. init stores the package name and PackageInfo, while the other calls read
 * the Context from HostContext on each access. moveAppToFront brings the first app task forward,
 * or falls back to starting the package's launch intent. That intent is built from the packageName
 * set by init, so init should run first.
 */
package com.talrabex.music.common.arch.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.arch.lifecycle.ActivityMonitor
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.player.api.error.toPlayerError

object AppUtil {

    private val mHostLogger = HostLogger("AppUtil", AppUtil::class.java.simpleName)

    var packageName: String = ""
        private set
    var processName: String = ""
        private set
    var appName: String = ""
        private set

    /**
     * Resolved on first access only, with GET_META_DATA so that metaData is filled; HostContext
     * must be ready by then.
     */
    private val mApplicationInfo: ApplicationInfo by lazy {
        mContext.packageManager.getApplicationInfo(
            mContext.packageName,
            PackageManager.GET_META_DATA
        )
    }

    /**
     * Falls back to Bundle.EMPTY so lookups never see a null Bundle.
     */
    private val mMetaData: Bundle by lazy { mApplicationInfo.metaData ?: Bundle.EMPTY }

    private val mContext: Context
        get() = HostContext.appInfo.mContext

    private var currentPackageInfo: PackageInfo? = null

    fun init(app: Application) {
        packageName = app.packageName
        currentPackageInfo = app.packageManager.getPackageInfo(app.packageName, 0)
    }

    fun getCachedPackageInfo() = currentPackageInfo

    /**
     * 关闭当前App
     */
    fun exit(): Nothing {
        System.exit(0)
        // System.exit is typed as returning normally, so this throw lets the function be declared
        // as returning Nothing.
        throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
    }

    private fun getLaunchIntent() = mContext.packageManager.getLaunchIntentForPackage(packageName)

    /**
     * Returns true only when startActivity did not throw; a null launch intent is logged and
     * yields false.
     */
    private fun startLaunchIntent(): Boolean {
        val launchIntent = getLaunchIntent()
        if (launchIntent != null) {
            try {
                mContext.startActivity(launchIntent)
                return true
            } catch (e: Exception) {
                ensureNotReachHere(e, "start launch Intent error")
            }
        } else {
            mHostLogger.w { "packageManager.getLaunchIntentForPackage return null" }
        }
        return false
    }

    fun moveAppToFront(from: String? = null): Boolean {
        // Returns false at once when ActivityMonitor does not report the app as in background.
        if (!ActivityMonitor.isInBg()) return false
        var result = false
        try {
            val activityManager = mContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val appTask = activityManager?.appTasks?.firstOrNull()
            if (appTask != null) {
                // On API 29 and up, when the top and base activity names match (both null also
                // counts) and a launch intent exists, the launch intent is started instead of
                // moveToFront.
                if (Build.VERSION.SDK_INT >= 29) {
                    val topActivity = appTask.taskInfo.topActivity?.toShortString()
                    val baseActivity = appTask.taskInfo.baseActivity?.toShortString()
                    val isSameActivity = topActivity == baseActivity
                    if (isSameActivity && getLaunchIntent() != null) {
                        return startLaunchIntent()
                    }
                }
                appTask.moveToFront()
                result = true
            } else {
                result = startLaunchIntent()
            }
        } catch (ex: Exception) {
            //视为异常启动，fallback
            startLaunchIntent()
            // The fallback launch above does not change result, so an exception still returns
            // false; from only labels the log line.
            val errorMsg = if (from != null) {
                "moveAppToFront from $from error: ${ex.toPlayerError().message}"
            } else {
                "moveAppToFront from Unknown error: ${ex.toPlayerError().message}"
            }
            mHostLogger.e { errorMsg }
        }
        return result
    }


}
