/*
 * Activity lifecycle hooks plus configuration change and new intent events. Every method has an
 * empty default body, so implementers override only the events they need, and the intent may be
 * null.
 */
package com.talrabex.music.car.adaption.common

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration

interface IActivityCallbacks {
    fun onActivityPreCreated(activity: Activity) {}
    fun onActivityCreated(activity: Activity) {}
    fun onActivityStarted(activity: Activity) {}
    fun onActivityResumed(activity: Activity) {}
    fun onActivityPaused(activity: Activity) {}
    fun onActivityStopped(activity: Activity) {}
    fun onActivityDestroyed(activity: Activity) {}
    fun onConfigurationChanged(activity: Activity, newConfig: Configuration) {}
    fun onNewIntent(activity: Activity, intent: Intent?) {}
}
