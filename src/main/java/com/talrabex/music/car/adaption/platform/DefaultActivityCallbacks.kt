/*
 * Holds the default activity lifecycle hooks; only onActivityCreated does any work. That hook pads
 * the activity's decor view with values from integer resources, then has the platform's
 * systemUiSettings make the window fullscreen. The other hooks either defer to the interface
 * defaults or are empty. The class is open so platform variants can override single hooks.
 */
package com.talrabex.music.car.adaption.platform

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration

import com.talrabex.music.car.adaption.R
import com.talrabex.music.car.adaption.common.IActivityCallbacks
import com.talrabex.music.car.adaption.framework.PlatformLoader

internal open class DefaultActivityCallbacks : IActivityCallbacks {

    override fun onActivityPreCreated(activity: Activity) {
        super.onActivityPreCreated(activity)
    }

    override fun onActivityCreated(activity: Activity) {
        /** 给window设置一个内边距。*/
        val resources = activity.resources
        // The values come from getInteger and go straight to setPadding, so they are raw pixels,
        // not dp.
        val paddingTop = resources.getInteger(R.integer.activity_window_padding_top)
        val paddingBottom = resources.getInteger(R.integer.activity_window_padding_bottom)
        var paddingLeft = resources.getInteger(R.integer.activity_window_padding_left)
        var paddingRight = resources.getInteger(R.integer.activity_window_padding_right)
        activity.window.decorView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

        // Fullscreen is applied after the padding is set. This relies on PlatformLoader.platform
        // being available whenever an activity is created.
        val systemUiSettings = PlatformLoader.platform.systemUiSettings
        systemUiSettings.setWindowFullscreen(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        super.onActivityStopped(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onNewIntent(activity: Activity, intent: Intent?) {
        super.onNewIntent(activity, intent)
    }

    override fun onConfigurationChanged(activity: Activity, newConfig: Configuration) {}
}
