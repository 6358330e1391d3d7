/*
 * Holds app-wide identity values (package name, app id and name, package info), which init fills
 * from the Application and a BuildConfigInfo. Manifest data is read lazily through
 * ContextUtil.context. moveAppToFront brings a backgrounded app forward, either by moving its
 * first ActivityManager app task or by starting the package launch intent. ContextUtil.context
 * must be set and init called first, since the launch intent is looked up by the stored
 * packageName.
 */
package com.talrabex.player.impl.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import com.talrabex.player.api.error.toPlayerError
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import kotlin.system.exitProcess

object AppUtil {
    private val mHostLogger =
        HostLogger("AppUtil", "AppUtil")

    var packageName: String = ""
        private set

    var appId: String = ""
        private set

    val processName: String = ""

    var appName: String = ""
        private set

    var cachedPackageInfo: PackageInfo? = null
        private set

    /**
     * Resolved on first access through ContextUtil.context, so reading it before that context is
     * assigned fails the lateinit check.
     */
    private val mApplicationInfo: ApplicationInfo by lazy {
        mContext.packageManager.getApplicationInfo(
            mContext.packageName,
            PackageManager.GET_META_DATA
        )
    }

    /**
     * Falls back to an empty bundle when the manifest declares no meta-data, so lookups return
     * defaults instead of hitting null.
     */
    private val mMetaData: Bundle by lazy { mApplicationInfo.metaData ?: Bundle.EMPTY }

    private val mContext: Context
        get() = ContextUtil.context

    private fun getLaunchIntent(): Intent? {
        return mContext.packageManager.getLaunchIntentForPackage(packageName)
    }

    /**
     * Returns true only if a launch intent exists and startActivity does not throw; a thrown
     * exception is passed to ensureNotReachHere and yields false.
     */
    private fun startLaunchIntent(): Boolean {
        val launchIntent = getLaunchIntent()
        if (launchIntent != null) {
            try {
                mContext.startActivity(launchIntent)
                return true
            } catch (e: Exception) {
                ensureNotReachHere(e, "start launch Intent error")
                return false
            }
        } else {
            mHostLogger.w { "packageManager.getLaunchIntentForPackage return null" }
            return false
        }
    }

    /**
     * The Nothing return type lets callers use exit() where an expression is expected; exitProcess
     * ends the process with status 0.
     */
    fun exit(): Nothing {
        exitProcess(0)
    }

    /**
     * Must run before moveAppToFront, because getLaunchIntent looks up the packageName stored
     * here.
     */
    fun init(app: Application, buildConfigInfo: BuildConfigInfo) {
        AppUtil.appId = buildConfigInfo.appId
        appName = buildConfigInfo.appName
        AppUtil.packageName = app.packageName
        cachedPackageInfo =
            app.packageManager.getPackageInfo(app.packageName, 0)
    }

    /**
     * 当程序位于后台时，将程序回到前台
     *
     * @return 是否成功将后台的程序放到前台
     */
    fun moveAppToFront(from: String? = null): Boolean {
        // False here means there was nothing to do, the same result as a failure.
        if (!ActivityMonitor.isInBg()) {
            return false
        }
        return try {
            val am = mContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            // Null when the service or the task list is missing, which falls back to the launch
            // intent.
            val task: ActivityManager.AppTask? = am?.appTasks?.firstOrNull()

            if (task == null) {
                startLaunchIntent()
            } else {
                // taskInfo.topActivity and baseActivity are compared through their short component
                // strings.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // the task only shows its root activity: relaunch through the launch intent instead
                    if (task.taskInfo.topActivity?.toShortString() == task.taskInfo.baseActivity?.toShortString() &&
                        getLaunchIntent() != null
                    ) {
                        startLaunchIntent()
                    } else {
                        // The result is true without checking that the task actually came to the
                        // front.
                        task.moveToFront()
                        true
                    }
                } else {
                    task.moveToFront()
                    true
                }
            }
        } catch (e: Exception) {
            // Any exception still triggers a launch-intent attempt, but the result is false
            // whether or not that attempt succeeds; the log names the caller from `from`, or
            // Unknown.
            startLaunchIntent()
            val errorMsg = from?.let {
                "moveAppToFront from $it error: ${e.toPlayerError().message}"
            } ?: run {
                "moveAppToFront from Unknown error: ${e.toPlayerError().message}"
            }
            mHostLogger.e { errorMsg }
            false
        }
    }

}
