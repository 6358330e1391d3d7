package com.talrabex.music.car.common.app

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.talrabex.music.service.core.log.CubeLogger

/**
 * Logs each fragment as it is created, resumed and destroyed, so the fragment stack can be
 * followed in the log.
 */
object FragmentLifeCycleListener : FragmentManager.FragmentLifecycleCallbacks() {
    private const val TAG = "FragmentLifeCycle"

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        CubeLogger.d(TAG, "onFragmentCreated: ${f.javaClass.simpleName}, parent: ${f.parentFragment?.javaClass?.simpleName}")
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        CubeLogger.d(TAG, "onFragmentResumed: ${f.javaClass.simpleName}")
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        CubeLogger.d(TAG, "onFragmentDestroyed: ${f.javaClass.simpleName}")
    }
}
