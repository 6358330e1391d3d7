/*
 * Hosts the app's navigation graph. On a fresh start it inflates the main graph, picks the start
 * screen from the privacy agreement, passes the launch URI's query parameters as start arguments
 * and hands the launch intent to the nav controller as a deep link. Intents delivered later to the
 * running activity go through the same deep-link handling. On resume it may hide the system UI and
 * offers the startup dialog, and fragment lifecycle callbacks stay registered from creation to
 * destruction.
 */
package com.talrabex.music.car.app.framework.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import com.talrabex.music.car.adaption.framework.PlatformLoader
import com.talrabex.music.car.common.app.FragmentLifeCycleListener
import com.talrabex.music.car.common.provider.Preference
import com.talrabex.music.car.common.ui.BaseActivity
import com.talrabex.music.car.navigation.R
import com.talrabex.music.car.startup.StartupDialogHelper
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.music.service.core.privacy.CubeUserPrivacy

open class MainActivity : BaseActivity() {
    companion object {
        const val TAG = "MainActivity"
    }

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CubeLogger.d(TAG, "onCreate")
        setContentView(com.talrabex.music.car.app.framework.R.layout.main_activity)
        // A launcher MAIN intent reaching an activity that is not the task root means the app
        // already runs in this task. This copy therefore finishes instead of building a second
        // navigation stack.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null &&
                intent.action!!.contains(Intent.ACTION_MAIN)) {
            CubeLogger.d(TAG, "onCreate undo when is not task root，Avoid duplicate creation")
            finish()
            return
        }

        setUpNavigation(savedInstanceState)

        // hook all fragment open stack
        supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentLifeCycleListener, true)
    }

    override fun onDestroy() {
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(FragmentLifeCycleListener)
        super.onDestroy()
        CubeLogger.d(TAG, "onDestroy")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        CubeLogger.d(TAG, "onNewIntent intent: $intent")
        intent?.let { handleDeepLink(it) }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        CubeLogger.d(TAG, "onResume")
        if (Preference.isMainPageFullscreen()) {
            PlatformLoader.platform.systemUiSettings.hideSystemUI(this)
        }
        StartupDialogHelper.tryShow(this)
    }

    private fun getDestination(): Int {
        return if (CubeUserPrivacy.isPolicyPermitted()) {
            R.id.navigation_home_flow
        } else {
            R.id.navigation_agreement_flow
        }
    }

    private fun setUpNavigation(savedInstanceState: Bundle?) {
        val navHost = (supportFragmentManager.findFragmentById(com.talrabex.music.car.app.framework.R.id.nav_host_fragment)
            ?: return) as NavHostFragment

        // On recreation the restored nav host already keeps its graph and back stack, so the graph
        // is set only on a fresh start.
        if (savedInstanceState == null) {
            // Set main nav graph with extra parameters
            val deepLink2Bundle = dataString2Bundle(intent)
            navHost.navController.setGraph(
                navHost.navController.navInflater.inflate(R.navigation.main_nav_graph).apply {
                    // Users who have not agreed start in the agreement flow; once the stored
                    // agreement is 1, they start in the home flow.
                    setStartDestination(getDestination())
                },
                deepLink2Bundle
            )
            navController = navHost.findNavController()

            // Do deeplink on first launch
            handleDeepLink(intent)
        } else {
            navController = navHost.navController
        }
    }

    private fun handleDeepLink(intent: Intent) {
        CubeLogger.d(TAG, "handleDeepLink intent: $intent")
        navController.handleDeepLink(intent)
    }

    private fun dataString2Bundle(intent: Intent?): Bundle? {
        val mUri = intent?.dataString?.let { Uri.parse(it) }
        // A data string ending in ?id=5&tab=a yields a Bundle mapping id to "5" and tab to "a".
        // With no data string the result is null, and a repeated key keeps only its first value.
        return mUri?.queryParameterNames?.let { queryParameterNames ->
            Bundle().apply {
                queryParameterNames.forEach {
                    CubeLogger.d(TAG, "dataString2Bundle key: $it")
                    putString(it, mUri.getQueryParameter(it))
                }
            }
        }
    }

}
