/*
 * Tracks live activities and a count of started ones from lifecycle callbacks, so subclasses can
 * find the newest unfinished activity and react when the app turns visible or hidden. Creation
 * pushes an activity to the list front and destruction removes it, while start and stop move the
 * counter that drives onAppVisibleChanged.
 */
package com.talrabex.music.car.common.ui.popup.showhelper.window

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedList

open class ActivityMonitor : Application.ActivityLifecycleCallbacks {

    private val mActivityList = LinkedList<Activity>()
    /**
     * The list is in newest-created-first order, so this returns the most recently created
     * activity that is not finishing, or null when none is left.
     */
    fun getTopRunningActivity() = mActivityList.firstOrNull { !it.isFinishing }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
        started++
        if (started == 1) {
            onAppVisibleChanged(true)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        mActivityList.remove(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
        started--
        if (started <= 0) {
            onAppVisibleChanged(false)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        mActivityList.add(0, activity)
    }

    /**
     * Number of started but not yet stopped activities; only the start and stop callbacks change
     * it.
     */
    private var started = 0

    /**
     * start的activity的个数变为1时回调true（应用切换到前台），个数≤0时回调false（应用切换到后台）
     */
    open fun onAppVisibleChanged(appVisible: Boolean) {
    }

}
