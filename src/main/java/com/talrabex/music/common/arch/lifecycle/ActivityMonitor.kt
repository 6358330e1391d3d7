/*
 * Tracks the app's activities and its foreground state. As registered activity lifecycle callbacks
 * it keeps two newest-first lists: one of created activities, where a resumed activity moves to
 * the front, and one of started activities. It also keeps counters and a weak reference to the
 * last resumed activity. A process lifecycle observer flips the background flag, reports launch
 * and terminate events to OnboardLogger and notifies visibility listeners. `init` must run before
 * any of this happens. The getters scan a list under its lock and return the first match, which is
 * the most recent one.
 */
package com.talrabex.music.common.arch.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.annotation.GuardedBy
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.ui.UiManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference
import java.util.Collections
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

object ActivityMonitor : DefaultActivityLifecycleCallbacks() {

    /**
     * True while at least one activity is resumed. `resumed` counts resumes minus pauses, and the
     * flag clears once that count drops to zero or below.
     */
    var isResume = false
        private set
    private var resumed = 0

    const val TAG = "ActivityLifeCycle"
    const val MAIN_ACTIVITY_NAME = "MainActivity"
    const val AD_ACTIVITY_NAME = "AdActivity"
    const val SEPARATE_ACTIVITY_NAME = "SeparateNavActivity"
    private const val MANNOR_REWARD_ACTIVITY_NAME = "ExcitingVideoActivity"

    private val mLogger: HostLogger by lazy {
        HostLogger(TAG, "ActivityMonitor")
    }

    /**
     * Set on every resume and cleared when that same activity is destroyed. The weak reference
     * does not keep the activity alive.
     */
    var topActivity: WeakReference<Activity>? = null
        private set

    var hasActivityCreated = false
        private set

    /**
     * Counts activity creations minus destructions. Reaching zero or below in
     * `onActivityDestroyed` triggers the non-background terminate report.
     */
    internal var mCreated = 0
    /**
     * A synchronized list locks on itself, so compound operations and iteration must synchronize
     * on the list. Index 0 holds the most recently created or resumed activity.
     */
    @GuardedBy("mActivityList")
    private val mActivityList: MutableList<Activity> = Collections.synchronizedList(LinkedList<Activity>())
    /**
     * Holds started activities, newest first. An activity leaves this list on stop.
     */
    private val mStartedActivityList: MutableList<Activity> = Collections.synchronizedList(LinkedList<Activity>())
    private var mDisposable: Disposable? = null
    private var started = 0

    /**
     * `Lifecycle.addObserver` must run on the main thread, so the observer registration is posted
     * there. This lets `init` be called from any thread.
     */
    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
        AndroidSchedulers.mainThread().scheduleDirect {
            ProcessLifecycleOwner.get().lifecycle.addObserver(mProcessLifeCycleObserver)
        }
    }

    /**
     * 乐句开启时上报的数据
     */
    private val launchSessionId: String = UUID.randomUUID().toString()
    /**
     * Fixed once, when the object is initialized, and reported with every launch and terminate
     * event.
     */
    private val launchTime: Long = System.currentTimeMillis()

    /**
     * 最近一次开启的时间，直接打开应用或者后台后再次打开应用都会更新该值
     */
    private var latestLaunchTime: Long = System.currentTimeMillis()

    /**
     * `getAndSet(false)` makes only the first ON_START report "not from background". Every later
     * one reports true.
     */
    private val isFirstStart = AtomicBoolean(true)

    /**
     * The property's default getter would clash with the `isInBg()` function, so Java sees the
     * getter as `inBackground()`.
     */
    @get:JvmName("inBackground")
    var isInBg = true
        private set

    fun isInBg(): Boolean = isInBg

    private val mProcessLifeCycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart(owner: LifecycleOwner) {
            if (isInBg) {
                // Inside this branch `isFromBg` is always true. The reported flag therefore
                // reduces to "not the first start": false on the first ON_START, true on later
                // ones.
                val isFromBg = isInBg
                isInBg = false

                latestLaunchTime = System.currentTimeMillis()

                // The referrer comes from the activity at the front of the list, which is the most
                // recently created or resumed one.
                OnboardLogger.onboardLaunch(
                    launchTime,
                    launchSessionId,
                    !isFirstStart.getAndSet(false) && isFromBg,
                    "",
                    mActivityList.firstOrNull()?.getCallerReferrer().orEmpty()
                )
                for (listener in onVisibleStateChangeListeners) {
                    listener.onVisibleStateChanged(true)
                }
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop(owner: LifecycleOwner) {
            if (!isInBg) {
                isInBg = true
                // The duration is the foreground time since the latest launch. For example, a
                // launch at 1000 ms and a stop at 6000 ms report 5000. The `true` flag marks a
                // background stop, unlike the destroy path, which passes false.
                OnboardLogger.onBoardTerminate(
                    launchTime,
                    System.currentTimeMillis() - latestLaunchTime,
                    launchSessionId,
                    true,
                    "",
                    mActivityList.firstOrNull()?.getCallerReferrer().orEmpty()
                )
                for (listener in onVisibleStateChangeListeners) {
                    listener.onVisibleStateChanged(false)
                }
            }
        }
    }

    fun isMainActivity(activity: Activity): Boolean {
        return activity.javaClass.simpleName == MAIN_ACTIVITY_NAME
    }

    fun isMannorRewardActivity(activity: Activity?): Boolean {
        return activity?.javaClass?.simpleName == MANNOR_REWARD_ACTIVITY_NAME
    }

    private fun isAdActivity(activity: Activity): Boolean {
        return activity.javaClass.simpleName == AD_ACTIVITY_NAME
    }

    private fun isLunaNavigateActivity(activity: Activity): Boolean {
        return activity.javaClass.simpleName == MAIN_ACTIVITY_NAME || activity.javaClass.simpleName == SEPARATE_ACTIVITY_NAME
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        mCreated++
        hasActivityCreated = true
        mActivityList.add(0, activity)
        UiManager.setScreenOrientation(activity)
        mLogger.d { "${activity.javaClass.simpleName} ${ActivityMonitor.hashCode()} onActivityCreated $mCreated" }

        val callerReferrer = activity.getCallerReferrer()
        mLogger.i { "Caller referrer: ${callerReferrer ?: "unknown"}" }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Disposing `mDisposable` here ties it to the top activity's lifetime.
        if (activity == topActivity?.get()) {
            topActivity = null
            mDisposable?.dispose()
            mDisposable = null
        }
        mCreated--
        mActivityList.remove(activity)
        // When the last tracked activity is destroyed, a terminate event is sent with `false`. If
        // that activity was also the top one, `topActivity` was just cleared, so the referrer is
        // empty.
        if (mCreated <= 0) {
           mLogger.d { "App is going to destroy" }

            OnboardLogger.onBoardTerminate(
                launchTime,
                System.currentTimeMillis() - latestLaunchTime,
                launchSessionId,
                false,
                "",
                topActivity?.get()?.getCallerReferrer().orEmpty()
            )
        }
        mLogger.d { "${activity.javaClass.simpleName}  ${ActivityMonitor.hashCode()} onActivityDestroyed $mCreated" }
    }

    override fun onActivityPaused(activity: Activity) {
        resumed--
        if (resumed <= 0) {
            isResume = false
        }
    }

    override fun onActivityResumed(activity: Activity) {
        resumed++
        isResume = true
        topActivity = WeakReference(activity)
        // Remove and re-add happen under one lock. Readers therefore never see the activity
        // missing while it moves to the front.
        synchronized(mActivityList) {
            mActivityList.remove(activity)
            mActivityList.add(0, activity)
        }
        // Listeners run after `topActivity` and the list order are updated, so a listener calling
        // these getters sees the new activity.
        for (listener in onActivityResumeListeners) {
            listener.onActivityResume(activity)
        }
        mLogger.i { "${activity.javaClass.simpleName}  ${ActivityMonitor.hashCode()} onActivityResumed" }
        UiManager.setScreenOrientation(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {
        started++
        mStartedActivityList.add(0, activity)
    }

    override fun onActivityStopped(activity: Activity) {
        started--
        mStartedActivityList.remove(activity)
        mLogger.i { "  onActivityStopped  " }
    }

    /**
     * Compares exact runtime classes, so a subclass of `clazz` does not match.
     */
    fun findActivityByClass(clazz: Class<out Activity>): Activity? {
        synchronized(mActivityList) {
            return mActivityList.firstOrNull { it.javaClass == clazz }
        }
    }

    val activityList: LinkedList<Activity>
        get() {
            synchronized(mActivityList) {
                // Returns a copy, so callers can iterate without holding the lock.
                return LinkedList(mActivityList)
            }
        }

    val mainActivity: FragmentActivity?
        get() {
            synchronized(mActivityList) {
                return mActivityList.firstOrNull { isMainActivity(it) } as? FragmentActivity
            }
        }

    val adActivity: FragmentActivity?
        get() {
            synchronized(mActivityList) {
                return mActivityList.firstOrNull { isAdActivity(it) } as? FragmentActivity
            }
        }

    val topVisibleActivity: Activity?
        get() {
            synchronized(mStartedActivityList) {
                // Returns the most recently started activity that has not yet stopped, or null if
                // none is started.
                return mStartedActivityList.firstOrNull()
            }
        }

    val topRunningActivity: Activity?
        get() {
            synchronized(mActivityList) {
                // Skips activities that are finishing. The result is the newest one still running.
                return mActivityList.firstOrNull { !it.isFinishing }
            }
        }

    val currentNavigateActivity: FragmentActivity?
        get() {
            synchronized(mActivityList) {
                return mActivityList.firstOrNull { isLunaNavigateActivity(it) } as? FragmentActivity
            }
        }

    private val onVisibleStateChangeListeners: CopyOnWriteArrayList<OnVisibleStateChangeListener> = CopyOnWriteArrayList()

    /**
     * @param handleCurrent: 添加之后是否立即执行回调。
     */
    fun addOnVisibleStateChangeListener(listener: OnVisibleStateChangeListener, handleCurrent: Boolean = false) {
        // `addIfAbsent` ignores a listener that is already registered. With `handleCurrent` it is
        // called at once with the current visibility, which is the inverse of `isInBg`.
        onVisibleStateChangeListeners.addIfAbsent(listener)
        if (handleCurrent) {
            listener.onVisibleStateChanged(!isInBg)
        }
    }

    fun removeOnVisibleStateChangeListener(listener: OnVisibleStateChangeListener) {
        onVisibleStateChangeListeners.remove(listener)
    }

    interface OnVisibleStateChangeListener {
        fun onVisibleStateChanged(isVisible: Boolean)
    }

    private val onActivityResumeListeners: CopyOnWriteArrayList<OnActivityResumeListener> = CopyOnWriteArrayList()

    /**
     * 添加onActivityResume监听
     * @param handleCurrent: 添加之后是否立即执行回调。
     */
    fun addOnActivityResumeListener(listener: OnActivityResumeListener, handleCurrent: Boolean = false) {
        onActivityResumeListeners.addIfAbsent(listener)
        if (handleCurrent) {
            // Receives null if no activity has resumed yet or the last resumed one was destroyed.
            listener.onActivityResume(topActivity?.get())
        }
    }

    fun removeOnActivityResumeListener(listener: OnActivityResumeListener) {
        onActivityResumeListeners.remove(listener)
    }

    interface OnActivityResumeListener {
        fun onActivityResume(activity: Activity?)
    }
}
