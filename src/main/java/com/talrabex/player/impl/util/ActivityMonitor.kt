/*
 * Follows the application's activities once init registers this object for lifecycle callbacks,
 * and derives app-wide state from them. The created, started and resumed counters rise and fall in
 * matching callback pairs. A list keeps live activities with the most recently created or resumed
 * one at its head, and a weak reference holds the last resumed activity. The foreground flag flips
 * only when the started count leaves zero or falls back to it, and each flip is pushed to every
 * registered listener.
 */
package com.talrabex.player.impl.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.annotation.GuardedBy
import com.talrabex.player.impl.logger.HostLogger
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList

object ActivityMonitor : DefaultActivityLifecycleCallbacks() {
    private val mLogger = HostLogger(TAG, TAG)
    /**
     * Weak so this object does not keep an activity alive after it is gone; set on each resume and
     * cleared only when that same activity is destroyed.
     */
    private var topActivity: WeakReference<Activity>? = null

    fun getTopActivity(): WeakReference<Activity>? {
        return topActivity
    }

    //count onCreate onDestroy
    private var mCreated = 0

    private var mDisposable: Disposable? = null

    /**
     * True while at least one activity is resumed; cleared once the resumed count drops to zero or
     * below.
     */
    private var isResume = false

    //mark the hasActivityCreated status
    var hasActivityCreated = false
        private set

    //count on onResume onPause
    private var resumed = 0

    //count on onStart onStop
    private var started = 0

    /**
     * Single add and remove calls rely on the synchronized wrapper, but compound steps such as
     * remove-then-add or iteration must lock the list itself.
     */
    @GuardedBy("mActivityList")
    private val mActivityList = Collections.synchronizedList(
        LinkedList<Activity>()
    )

    private val mStartedActivityList = Collections.synchronizedList(
        LinkedList<Activity>()
    )

    // A flag to indicate that the activity is foreground or background.
    private var isInBg = true

    /**
     * Starts true, so before any activity has started the app counts as background.
     */
    fun isInBg(): Boolean {
        return isInBg
    }

    interface OnVisibleStateChangeListener {
        fun onVisibleStateChanged(visible: Boolean)
    }

    /**
     * Copy-on-write iteration works on a snapshot, so a listener may add or remove listeners while
     * a notification loop is running.
     */
    private val onVisibleStateChangeListeners =
        CopyOnWriteArrayList<OnVisibleStateChangeListener>()

    fun addOnVisibleStateChangeListener(
        listener: OnVisibleStateChangeListener,
        notifyImmediately: Boolean = false
    ) {
        // addIfAbsent means registering the same listener twice does not produce duplicate
        // callbacks.
        onVisibleStateChangeListeners.addIfAbsent(listener)
        if (notifyImmediately) {
            listener.onVisibleStateChanged(!isInBg)
        }
    }

    fun removeOnVisibleStateChangeListener(listener: OnVisibleStateChangeListener) {
        onVisibleStateChangeListeners.remove(listener)
    }

    fun getTopRunningActivity(): Activity? {
        synchronized(mActivityList) {
            // The head is the most recently resumed or created activity, so this returns the
            // newest one not finishing, or null if the list is empty or every entry is finishing.
            return mActivityList.firstOrNull { !it.isFinishing }
        }
    }

    fun init(application: Application?) {
        application?.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        mCreated++
        hasActivityCreated = true
        // New activities go to the head so they count as newest until another one resumes.
        mActivityList.add(0, activity)
        mLogger.d { "${activity.javaClass.simpleName} ${this.hashCode()} onActivityCreated $mCreated" }
    }

    override fun onActivityStarted(activity: Activity) {
        started++
        mStartedActivityList.add(0, activity)
        // Only the change from background notifies: a second activity starting while the first is
        // visible finds isInBg already false.
        if (isInBg) {
            isInBg = false
            mLogger.i { "${activity.javaClass.simpleName}  ${this.hashCode()} onActivityStarted $started, $resumed" }
            onVisibleStateChangeListeners.forEach {
                it.onVisibleStateChanged(true)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        resumed++
        isResume = true
        topActivity = WeakReference(activity)
        // keep the most recently resumed activity at the head of the list
        synchronized(mActivityList) {
            // Remove and re-add happen under one lock so a reader never sees the activity missing
            // or listed twice.
            mActivityList.remove(activity)
            mActivityList.add(0, activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityPaused(activity: Activity) {
        resumed--
        if (resumed <= 0) {
            isResume = false
        }
    }

    override fun onActivityStopped(activity: Activity) {
        started--
        mStartedActivityList.remove(activity)
        // Going from A to B, B starts (started 2) before A stops (1), so the app never reports
        // background in between; only the last stop reaching 0 does.
        if (started <= 0) {
            isInBg = true
            mLogger.i { "${activity.javaClass.simpleName}  ${this.hashCode()} onActivityStopped $started, $resumed" }
            onVisibleStateChangeListeners.forEach {
                it.onVisibleStateChanged(false)
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Only the last resumed activity clears topActivity and disposes mDisposable; destroying
        // any other activity leaves both as they are.
        if (activity == topActivity?.get()) {
            topActivity = null
            mDisposable?.dispose()
            mDisposable = null
        }
        mCreated--
        mActivityList.remove(activity)
        mLogger.d { "${activity.javaClass.simpleName}  ${this.hashCode()} onActivityDestroyed $mCreated" }
    }

    fun isResume(): Boolean {
        return isResume
    }


    const val TAG = "ActivityLifeCycle"

}
