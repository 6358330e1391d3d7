/*
 * Implements FragmentDelegate by forwarding each callback to child delegates in insertion order,
 * so a host can treat many delegates as one. The list is copy-on-write, so each loop walks a
 * snapshot, and a delegate added or removed during a dispatch does not change that dispatch.
 * onCreateView stops at the first child that returns a view. onUnregisterService forwards to every
 * child and then clears the list.
 */
package com.talrabex.music.car.common.ui.fragment

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A composite class for composited multi-fragment delegate instance.
 */
class CompositeFragmentDelegate : FragmentDelegate {

    /**
     * Iteration works on a snapshot and never throws ConcurrentModificationException, even if the
     * list changes during a callback.
     */
    private val mDelegates = CopyOnWriteArrayList<FragmentDelegate>()

    /**
     * Duplicates, judged by equals, are ignored, so a delegate added twice still gets each
     * callback only once.
     */
    fun add(delegate: FragmentDelegate) {
        if (!this.mDelegates.contains(delegate)) {
            this.mDelegates.add(delegate)
        }

    }

    /**
     * Returns the list itself typed as a read-only List; holders see later additions and the
     * clearing done in onUnregisterService.
     */
    val delegates: List<FragmentDelegate>
        get() = this.mDelegates

    /**
     * The composite has no view of its own.
     */
    override val view: View?
        get() = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        for (delegate in this.mDelegates) {
            delegate.onActivityCreated(savedInstanceState)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        for (delegate in this.mDelegates) {
            delegate.onActivityResult(requestCode, resultCode, data)
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Calls the interface's empty default before forwarding to the children.
        super.onConfigurationChanged(newConfig)

        for (delegate in this.mDelegates) {
            delegate.onConfigurationChanged(newConfig)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        for (delegate in this.mDelegates) {
            delegate.onCreate(savedInstanceState)
        }

    }

    override
    /**
     * 这块我们只要获取到delegates的第一个view就可以，其他delegate的都可以不需要
     */
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Delegates after the first that returns a view never get onCreateView.
        for (delegate in this.mDelegates) {

            val view = delegate.onCreateView(inflater, container, savedInstanceState)
            if (view != null) {
                return view
            }
        }
        return null
    }

    override fun onDestroy() {
        for (delegate in this.mDelegates) {

            delegate.onDestroy()
        }

    }

    override fun onDestroyView() {
        for (delegate in this.mDelegates) {
            delegate.onDestroyView()
        }

    }

    override fun onPause() {
        for (delegate in this.mDelegates) {
            delegate.onPause()
        }

    }

    override fun onRegisterService() {
        for (delegate in this.mDelegates) {
            delegate.onRegisterService()
        }

    }

    override fun onResume() {
        for (delegate in this.mDelegates) {
            delegate.onResume()
        }

    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        for (delegate in this.mDelegates) {
            delegate.onSaveInstanceState(savedInstanceState)
        }

    }

    override fun onStart() {
        for (delegate in this.mDelegates) {
            delegate.onStart()
        }

    }

    override fun onStop() {
        for (delegate in this.mDelegates) {
            delegate.onStop()
        }

    }

    override fun onUnregisterService() {
        for (delegate in this.mDelegates) {
            delegate.onUnregisterService()
        }

        // After clearing, later callbacks reach no delegate until add is called again.
        this.mDelegates.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        for (delegate in this.mDelegates) {
            delegate.onViewCreated(view, savedInstanceState)
        }

    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        for (delegate in this.mDelegates) {
            delegate.onViewStateRestored(savedInstanceState)
        }

    }
}
