/*
 * Process-wide registry of activity lifecycle state, fed once init registers it with the
 * Application. Counts of created, started and resumed activities drive the isResume and isInBg
 * flags. Two lists keep activities newest first: one holds every created activity, moved to the
 * front on resume, and the other holds every started activity. Resume listeners hear of each
 * resumed activity, and visibility listeners hear only when the started count leaves or reaches
 * zero. Listener lists are copy-on-write, so they can change during notification.
 */
package com.talrabex.music.car.common.ui.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.annotation.GuardedBy
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.music.service.core.log.HostLogger
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList

object ActivityMonitor : DefaultActivityLifecycleCallbacks() {
    private var mCreated = 0
    private var started = 0
    private var resumed = 0
    private var mDisposable: Disposable? = null
    private val mHostLogger = HostLogger(TAG, TAG)

    /**
     * Index 0 holds the most recently created or resumed activity, and compound reads and the
     * remove-then-add reorder lock the list itself.
     */
    @GuardedBy("mActivityList")
    private val mActivityList: MutableList<Activity> = Collections.synchronizedList(LinkedList())
    /**
     * The newest started activity comes first, so topVisibleActivity reads index 0.
     */
    private val mStartedActivityList: MutableList<Activity> =
        Collections.synchronizedList(LinkedList<Activity>())

    /**
     * Weak reference, cleared in onActivityDestroyed when its activity is destroyed.
     */
    var topActivity: WeakReference<Activity>? = null
        private set
    var isResume = false
        private set
    var hasActivityCreated = false
        private set
    var isInBg = true
        private set

    private val onActivityResumeListeners: CopyOnWriteArrayList<OnActivityResumeListener> =
        CopyOnWriteArrayList<OnActivityResumeListener>()

    private val onVisibleStateChangeListeners: CopyOnWriteArrayList<OnVisibleStateChangeListener> =
        CopyOnWriteArrayList<OnVisibleStateChangeListener>()

    interface OnActivityResumeListener {
        fun onActivityResume(topActivity: Activity?)
    }

    interface OnVisibleStateChangeListener {
        fun onVisibleStateChanged(isVisible: Boolean)
    }

    /**
     * A listener already present is not added twice, and with notify the caller gets the current
     * top activity, possibly null, right away.
     */
    fun addOnActivityResumeListener(listener: OnActivityResumeListener, notify: Boolean = false) {
        onActivityResumeListeners.addIfAbsent(listener)
        if (notify) {
            listener.onActivityResume(topActivity?.get())
        }
    }

    fun removeOnActivityResumeListener(listener: OnActivityResumeListener) {
        onActivityResumeListeners.remove(listener)
    }

    fun addOnVisibleStateChangeListener(
        listener: OnVisibleStateChangeListener,
        notify: Boolean = false
    ) {
        onVisibleStateChangeListeners.addIfAbsent(listener)
        if (notify) {
            listener.onVisibleStateChanged(!isInBg)
        }
    }

    fun removeOnVisibleStateChangeListener(listener: OnVisibleStateChangeListener) {
        onVisibleStateChangeListeners.remove(listener)
    }

    /**
     * Returns a snapshot copy, so callers can iterate or modify it without touching the monitored
     * list.
     */
    fun getActivityList(): LinkedList<Activity> {
        return LinkedList(mActivityList)
    }

    fun findActivityByClass(clazz: Class<out Activity>): Activity? {
        synchronized(mActivityList) {
            // Matches the exact runtime class only, so subclasses of clazz are not returned.
            return mActivityList.find { it.javaClass == clazz }
        }
    }

    val topRunningActivity: Activity?
        get() {
            synchronized(mActivityList) {
                // The first non-finishing entry is the newest created or resumed activity that is
                // not finishing.
                return mActivityList.find { !it.isFinishing }
            }
        }

    val topVisibleActivity: Activity?
        get() {
            return mStartedActivityList.firstOrNull()
        }

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        mCreated++
        hasActivityCreated = true
        mActivityList.add(0, activity)
        CubeLogger.d(
            mHostLogger.tag, mHostLogger.hostName
                    + "-> " + activity.javaClass.simpleName + " " + ActivityMonitor.hashCode() + " onActivityCreated " + mCreated
        )
    }

    override fun onActivityStarted(activity: Activity) {
        started++
        mStartedActivityList.add(0, activity)
        // Only the step up from zero started activities notifies listeners. When A launches B, B
        // starts (count 2) before A stops (count 1), so isInBg stays false and no event fires.
        if (isInBg) {
            isInBg = false
            CubeLogger.i(
                mHostLogger.tag, mHostLogger.hostName
                        + "-> " + activity.javaClass.simpleName + "  " + ActivityMonitor.hashCode() + " onActivityStarted " + started + ", " + resumed
            )
            onVisibleStateChangeListeners.forEach {
                it.onVisibleStateChanged(true)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        resumed++
        isResume = true
        topActivity = WeakReference(activity)
        // Moving the activity to index 0 keeps the list ordered by latest resume, and locking
        // makes the remove and the add one step for other readers.
        synchronized(mActivityList) {
            mActivityList.remove(activity)
            mActivityList.add(0, activity)
        }
        onActivityResumeListeners.forEach {
            it.onActivityResume(activity)
        }
        CubeLogger.i(
            mHostLogger.tag, mHostLogger.hostName
                    + "-> " + activity.javaClass.simpleName + "  " + ActivityMonitor.hashCode() + " onActivityResumed"
        )
    }

    override fun onActivityPaused(activity: Activity) {
        // Pausing A to open B drops resumed from 1 to 0, which clears isResume until B's resume
        // sets it again.
        if (--resumed <= 0) {
            isResume = false
        }
    }

    override fun onActivityStopped(activity: Activity) {
        started--
        mStartedActivityList.remove(activity)
        CubeLogger.i(
            mHostLogger.tag, mHostLogger.hostName
                    + "->   onActivityStopped  "
        )
        // Reaching zero started activities marks the app as background and tells visibility
        // listeners once.
        if (started <= 0) {
            isInBg = true
            CubeLogger.i(
                mHostLogger.tag, mHostLogger.hostName
                        + "-> " + activity.javaClass.simpleName + "  " + ActivityMonitor.hashCode() + " onActivityStopped " + started + ", " + resumed
            )
            onVisibleStateChangeListeners.forEach {
                it.onVisibleStateChanged(false)
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // topActivity is cleared only when the destroyed activity is the one it refers to, and a
        // destroyed activity further back leaves it untouched.
        if (activity == topActivity?.get()) {
            topActivity = null
            mDisposable?.dispose()
            mDisposable = null
        }
        mCreated--
        mActivityList.remove(activity)
        CubeLogger.d(
            mHostLogger.tag,
            mHostLogger.hostName + "-> " + activity.javaClass.simpleName + "  " + ActivityMonitor.hashCode() + " onActivityDestroyed " + mCreated
        )
    }

    const val TAG = "ActivityMonitor"
}
