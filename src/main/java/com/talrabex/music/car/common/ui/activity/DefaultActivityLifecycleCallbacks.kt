/*
 * Implements the activity lifecycle callbacks with empty bodies so subclasses override only the
 * ones they need.
 */
package com.talrabex.music.car.common.ui.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Open so it can be subclassed; on its own it does nothing.
 */
open class DefaultActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

}
