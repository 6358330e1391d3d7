/*
 * Declares every lifecycle hook a delegate can receive, each with an empty default, so an
 * implementation overrides only the callbacks it needs. The signatures mirror the matching
 * Fragment callbacks, plus onRegisterService and onUnregisterService, which BaseDelegateFragment
 * calls inside onCreate and onDestroy.
 */
package com.talrabex.music.car.common.ui.fragment

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * The base delegate interface class which used by [IFragmentDelegateHost].
 */
interface FragmentDelegate {


    fun onActivityCreated(savedInstanceState: Bundle?) {

    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    fun onConfigurationChanged(newConfig: Configuration) {

    }

    fun onCreate(savedInstanceState: Bundle?) {

    }

    /**
     * Null means this delegate supplies no view, so the composite tries the next one.
     */
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return null
    }

    val view: View?
        get() = null

    fun onDestroy() {

    }

    fun onDestroyView() {

    }

    fun onPause() {

    }

    fun onRegisterService() {

    }

    fun onResume() {

    }

    fun onSaveInstanceState(outState: Bundle) {

    }

    fun onStart() {

    }

    fun onStop() {

    }

    fun onUnregisterService() {

    }

    fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    }

    fun onViewStateRestored(savedInstanceState: Bundle?) {

    }
}
