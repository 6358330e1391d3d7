/*
 * Base class for lifecycle listeners registered with an Application. Every callback is empty, so
 * an instance registered as-is receives activity events without reacting to them.
 */
package com.talrabex.player.impl.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * No-op implementation of all callbacks, so subclasses override only what they need.
 */
open class DefaultActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    /**
     * Leaves outState untouched, so nothing extra is saved.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
    }
}
