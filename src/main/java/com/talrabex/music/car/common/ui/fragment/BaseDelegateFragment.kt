/*
 * Fans each Fragment lifecycle callback out to delegates held in one CompositeFragmentDelegate, so
 * behaviour can be attached to a fragment without subclassing it. Subclasses add delegates in
 * onInitDelegates, at the start of onCreate. Each later callback runs the Fragment superclass
 * first and then the delegates in the order they were added. onCreate and onDestroy also bracket a
 * register and unregister pair, which runs the subclass hook and the delegates' hooks in mirrored
 * order.
 */
package com.talrabex.music.car.common.ui.fragment

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment

/**
 * 通过Delegate模式把生命周期回调分发给各个Delegate的Fragment基类
 */
abstract class BaseDelegateFragment : Fragment(), IFragmentDelegateHost {


    /**
     * After onDestroy, its onUnregisterService empties the list, so delegates is empty from then
     * on.
     */
    private val mDelegate = CompositeFragmentDelegate()

    private fun performRegisterService() {
        this.onRegisterService()
        this.mDelegate.onRegisterService()
    }

    /**
     * Delegates unregister before the subclass hook, the reverse of performRegisterService, so
     * teardown mirrors setup.
     */
    private fun performUnregisterService() {
        this.mDelegate.onUnregisterService()
        this.onUnregisterService()
    }

    @CallSuper
    override fun addDelegate(delegate: FragmentDelegate) {
        this.mDelegate.add(delegate)
    }

    /**
     * The factory runs only when condition is true, so no delegate object is built otherwise.
     */
    protected fun addDelegateIf(condition: Boolean, delegateFactory: () -> FragmentDelegate) {
        if (condition) {
            this.addDelegate(delegateFactory.invoke())
        }

    }

    val delegates: List<FragmentDelegate>
        get() = this.mDelegate.delegates

    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.mDelegate.onActivityCreated(savedInstanceState)
    }

    @CallSuper
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        this.mDelegate.onActivityResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        this.mDelegate.onConfigurationChanged(newConfig)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Delegates must exist before the register step and super.onCreate, or they miss
        // onRegisterService and onCreate; one added later sees only the callbacks that follow.
        this.onInitDelegates(savedInstanceState)
        this.performRegisterService()
        super.onCreate(savedInstanceState)
        this.mDelegate.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Takes the first non-null view a delegate returns; only if all return null does standard
        // Fragment view creation run.
        return this.mDelegate.onCreateView(inflater, container, savedInstanceState) ?:
        super.onCreateView(inflater, container, savedInstanceState)
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        this.mDelegate.onDestroy()
        // Runs after delegates get onDestroy, so they can still rely on what was registered.
        this.performUnregisterService()
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        this.mDelegate.onDestroyView()
    }

    /**
     * Override to add delegates; it receives the same saved state as onCreate.
     */
    protected open fun onInitDelegates(savedInstanceState: Bundle?) {

    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        this.mDelegate.onPause()
    }

    open fun onRegisterService() {

    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        this.mDelegate.onResume()
    }

    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        this.mDelegate.onSaveInstanceState(outState)
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        this.mDelegate.onStart()
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        this.mDelegate.onStop()
    }

    open fun onUnregisterService() {

    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.mDelegate.onViewCreated(view, savedInstanceState)
    }

    @CallSuper
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        this.mDelegate.onViewStateRestored(savedInstanceState)
    }

}
