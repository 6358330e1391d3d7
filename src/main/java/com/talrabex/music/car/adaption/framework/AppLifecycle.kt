/*
 * Tracks whether the app process is in the foreground and which activities are alive, and relays
 * activity lifecycle events to the platform's IActivityCallbacks. registerLifecycle installs both
 * hooks. One is a ProcessLifecycleOwner observer that writes foreground state into
 * foregroundLiveData. The other is ActivityLifecycle, which records created activities and
 * forwards each callback. onActivityPreCreated, onConfigurationChanged and onNewIntent are entry
 * points for callers to forward events that the registered callbacks do not deliver.
 */
package com.talrabex.music.car.adaption.framework

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.talrabex.music.car.adaption.common.IActivityCallbacks

object AppLifecycle {

    /**
     * Within this object it is written only by the process observer, and other code reads it
     * through foregroundEvent.
     */
    internal val foregroundLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Holds activities between onActivityCreated and onActivityDestroyed, in creation order. It is
     * filled only after registerLifecycle has run.
     */
    private val activityList = mutableListOf<Activity>()

    /**
     * Resolved from the platform on first use, so PlatformLoader must have its platform ready
     * before any event is forwarded.
     */
    private val activityCallbacks: IActivityCallbacks by lazy { PlatformLoader.platform.activityCallbacks }

    val foregroundEvent: LiveData<Boolean> = foregroundLiveData

    fun finishAllActivity() {
        activityList.forEach {
            it.finish()
        }
    }

    /**
     * Reads false before the first ON_START, while the value is still null, and after ON_STOP.
     */
    val isForeground: Boolean
        get() = foregroundEvent.value == true


    fun onActivityPreCreated(activity: Activity) {
        // From API 29 onward, ActivityLifecycle.onActivityPreCreated gets this event from the
        // framework, so forwarding it here as well would deliver it twice.
        if (Build.VERSION.SDK_INT < 29) {
            activityCallbacks.onActivityPreCreated(activity)
        }
    }

    fun onConfigurationChanged(activity: Activity, newConfig: Configuration) {
        activityCallbacks.onConfigurationChanged(activity, newConfig)
    }

    fun onNewIntent(activity: Activity, intent: Intent?) {
        activityCallbacks.onNewIntent(activity, intent)
    }


    @SuppressLint("CheckResult")
    fun registerLifecycle(context: Context) {
        // Lifecycle events reach this observer on the main thread, which setValue on the LiveData
        // requires.
        val appLifecycleObserver = object : LifecycleObserver {

            /**
             * App进入后台
             */
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            private fun onAppBackground() {
                foregroundLiveData.value = false
            }

            /**
             * App进入前台
             */
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            private fun onAppForeground() {
                foregroundLiveData.value = true
            }
        }
        // ProcessLifecycleOwner is attached by the androidx.startup provider; reaching the provider
        // creates it where the host has not done so yet.
        context.contentResolver.acquireContentProviderClient("${context.packageName}.androidx-startup")?.close()
        // A newly added observer is brought up to the current process state. If an activity is
        // already started, ON_START fires at once and foregroundLiveData becomes true. The cast on
        // the next line throws unless context is the Application.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
        (context as Application).registerActivityLifecycleCallbacks(ActivityLifecycle())
    }

    class ActivityLifecycle : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
            activityCallbacks.onActivityPaused(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            activityCallbacks.onActivityStarted(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Dropping the destroyed activity keeps finishAllActivity from reaching activities
            // that are already gone.
            activityList.remove(activity)
            activityCallbacks.onActivityDestroyed(activity)
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        }

        override fun onActivityStopped(activity: Activity) {
            activityCallbacks.onActivityStopped(activity)
        }

        @TargetApi(29)
        override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
            // The framework calls this only on API 29 and up; AppLifecycle.onActivityPreCreated
            // covers older versions.
            activityCallbacks.onActivityPreCreated(activity)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Each created activity is tracked here so that finishAllActivity can reach it.
            activityList.add(activity)
            activityCallbacks.onActivityCreated(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            activityCallbacks.onActivityResumed(activity)
        }
    }
}
