/*
 * DialogFragment base that passes each lifecycle callback to a CompositeFragmentDelegate after its
 * own super call, so delegates added with addDelegate follow the dialog's lifecycle. Subclasses
 * add delegates in onInitDelegates, which onCreate calls first, before super.onCreate. Service
 * registration is paired: on creation the fragment's own hook runs, then the delegates'. On
 * destruction the delegates unregister first, then the fragment.
 */
package com.talrabex.music.car.common.ui.dialog

import android.os.Bundle
import android.view.View

import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment

import com.talrabex.music.car.common.ui.fragment.CompositeFragmentDelegate
import com.talrabex.music.car.common.ui.fragment.FragmentDelegate

/**
 * <p>description: Dialog的基类
 */
abstract class BaseDelegateDialogFragment : DialogFragment() {
    /**
     * Every lifecycle override below passes its call here once the framework's super call has
     * returned.
     */
    private val mDelegate = CompositeFragmentDelegate()

    private fun performRegisterService() {
        onRegisterService()
        mDelegate.onRegisterService()
    }

    open fun addDelegate(delegate: FragmentDelegate) {
        mDelegate.add(delegate)
    }

    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mDelegate.onActivityCreated(savedInstanceState)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Delegates are set up before super.onCreate, so they exist before registration and before
        // their own onCreate.
        onInitDelegates()
        super.onCreate(savedInstanceState)
        // Registration runs before the delegates get onCreate, so their onCreate can rely on
        // services being registered.
        performRegisterService()
        mDelegate.onCreate(savedInstanceState)
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        mDelegate.onDestroy()
        // Unregistration runs after the delegates' onDestroy, which mirrors the registration order
        // in onCreate.
        performUnregisterService()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mDelegate.onDestroyView()
    }

    protected open fun onInitDelegates() {

    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        mDelegate.onPause()
    }

    open fun onRegisterService() {
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        mDelegate.onResume()
    }

    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mDelegate.onSaveInstanceState(outState)
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        mDelegate.onStart()
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        mDelegate.onStop()
    }

    /**
     * This is the reverse of performRegisterService: the delegates' services are released before
     * the fragment's own hook runs.
     */
    private fun performUnregisterService() {
        mDelegate.onUnregisterService()
        onUnregisterService()
    }

    open fun onUnregisterService() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDelegate.onViewCreated(view, savedInstanceState)
    }

    @CallSuper
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        mDelegate.onViewStateRestored(savedInstanceState)
    }
}
