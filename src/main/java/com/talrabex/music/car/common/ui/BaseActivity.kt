/*
 * Layers app-wide UI handling onto BaseDelegateActivity. UiManager receives the resources on every
 * lookup and sets the screen orientation after creation, while AppLifecycle hears of pre-creation,
 * configuration changes and new intents. Back presses at a task root on API 29 may finish the
 * activity directly.
 */
package com.talrabex.music.car.common.ui

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.talrabex.music.car.adaption.framework.AppLifecycle
import com.talrabex.music.car.adaption.framework.UiManager
import com.talrabex.music.car.common.ui.activity.BaseDelegateActivity
import com.talrabex.music.service.core.config.CubePlatformConfig
import com.talrabex.music.service.core.log.CubeLogger

open class BaseActivity : BaseDelegateActivity() {
    /**
     * Density is reapplied on each call, so every caller gets resources already adjusted by
     * UiManager.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        UiManager.setDensity(resources)
        return resources
    }

    override fun onBackPressed() {
        // On API 29 at the task root, with no entries on the primary navigation fragment's child
        // stack or on the activity's own stack, the activity finishes after its transition instead
        // of taking the default handling.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && isTaskRoot) {
            val mainFragment = supportFragmentManager.primaryNavigationFragment
            val backStackCount =
                mainFragment?.childFragmentManager?.backStackEntryCount ?: 0
            if (backStackCount == 0 && supportFragmentManager.backStackEntryCount == 0) {
                CubeLogger.d(TAG, "finishAfterTransition")
                finishAfterTransition()
                return
            }
        }
        CubeLogger.d(TAG, "super onBackPressed")
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        UiManager.updateConfigurationChanged(this, newConfig)
        AppLifecycle.onConfigurationChanged(this, newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // AppLifecycle is told before the splash screen and super.onCreate run, and
        // installSplashScreen precedes super.onCreate as the splash screen library requires.
        AppLifecycle.onActivityPreCreated(this)
        if (CubePlatformConfig.supportSplashScreen()) {
            installSplashScreen()
        }
        super.onCreate(savedInstanceState)
        UiManager.setScreenOrientation(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        AppLifecycle.onNewIntent(this, intent)
    }

    companion object {
        private const val TAG = "BaseActivity"
    }
}
