/*
 * Tracks the app's activities by registering itself for activity lifecycle callbacks when init is
 * called. Created activities are appended to a list and removed when destroyed, while the resumed
 * one is held separately. Callers can then ask for the resumed activity or the one most likely on
 * screen, or finish every live activity.
 */
package com.talrabex.music.car.app.framework.service

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle

import androidx.annotation.UiThread

import com.talrabex.music.car.service.api.common.CubeActivityMonitorService
import com.talrabex.music.service.core.context.CubeContext
import com.talrabex.music.service.core.log.CubeLogger

@SuppressLint("StaticFieldLeak")
class CubeActivityMonitorServiceImpl : Application.ActivityLifecycleCallbacks,
    CubeActivityMonitorService {

    companion object {
        private const val TAG = "CubeActivityMonitorServiceImpl"
    }

    /**
     * Live activities in creation order, so the last entry is the newest one not yet destroyed.
     */
    private val activityList = mutableListOf<Activity>()
    private var firstPreDrawCalled = false

    // The activity currently resumed; cleared when it is paused
    private var current: Activity? = null


    /**
     * Activities created before this call never reach onActivityCreated and are not recorded.
     */
    override fun init() {
        val context = CubeContext.application
        context.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        CubeLogger.d(TAG, "onActivityCreated: ${activity.localClassName}")
        activityList.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        current = activity
    }

    override fun onActivityPaused(activity: Activity) {
        // Clears current only when the paused activity matches the recorded one. A late pause of
        // an older activity, arriving after a newer one resumed, leaves the newer one in place.
        if (activity.hashCode() == (current?.hashCode() ?: 0)) {
            current = null
        }
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        CubeLogger.d("LifecycleMgr", "onActivityDestroyed: ${activity.localClassName}")
        activityList.remove(activity)
    }

    /**
     * 是否为入口Activity
     */
    private fun isMainActivity(activity: Activity): Boolean {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.setPackage(activity.packageName)
        val packageManager = activity.packageManager
        val resolves = packageManager.queryIntentActivities(intent, 0)
        if (resolves.isEmpty()) {
            return false
        }
        for (res in resolves) {
            if (res.activityInfo.name == activity.javaClass.canonicalName) {
                return true
            }
        }
        return false
    }

    override fun finishAllActivity() {
        CubeLogger.d(TAG, "finishAllActivity()")
        // Iterates a snapshot so that removals made through onActivityDestroyed cannot change the
        // list while it is being walked.
        activityList.toList().forEach {
            it.finish()
        }
    }

    override fun currentDisplayActivity(): Activity? {
        // Falls back to the newest live activity when none is resumed, for example between one
        // activity's pause and the next one's resume.
        return current ?: activityList.lastOrNull()
    }

    @UiThread
    override fun getResumedActivity(): Activity? {
        return current
    }
}
