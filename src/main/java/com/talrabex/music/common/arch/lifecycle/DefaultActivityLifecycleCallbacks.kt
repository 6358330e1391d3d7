/*
 * Implements every Application.ActivityLifecycleCallbacks method with an empty body, so subclasses
 * override only the lifecycle events they care about.
 */
package com.talrabex.music.common.arch.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Registering this class directly does nothing; it is open so that subclasses can override any
 * subset of callbacks.
 */
open class DefaultActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }
}
