/*
 * Base for delegates that each take one ViewModel from the host fragment and set up views once the
 * host's view exists. onCreate fetches the ViewModel, and onViewCreated then calls initViews,
 * initViewModel and observeLiveData in that order. The other overrides only forward to the
 * interface's empty defaults and leave room for subclasses to extend them.
 */
package com.talrabex.music.car.common.ui.fragment

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModelProviders
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.common.vm.BaseViewModel

/**
 * Base fragment delegate class.
 */
abstract class BaseFragmentDelegate<T : BaseViewModel>(protected val mViewModelClass: Class<T>, protected val mHostFragment: BaseFragment) : FragmentDelegate {

    /**
     * Null until onCreate calls onCreateViewModel; the view hooks in onViewCreated run after that.
     */
    protected var mViewModel: T? = null

    override val view: View?
        get() = super.view

    @CallSuper
    protected open fun initViewModel() {
    }

    @CallSuper
    protected open fun initViews(parentView: View) {
    }

    @CallSuper
    protected open fun observeLiveData() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.onCreateViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    protected open fun onCreateViewModel() {
        // Scoped to the host fragment, so delegates of one host asking for the same class get the
        // same ViewModel instance, kept across configuration changes like the fragment's other
        // ViewModels.
        this.mViewModel = ViewModelProviders.of(this.mHostFragment).get(this.mViewModelClass)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRegisterService() {
        super.onRegisterService()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onUnregisterService() {
        super.onUnregisterService()
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up first so that initViewModel and observeLiveData can bind to them.
        this.initViews(view)
        this.initViewModel()
        this.observeLiveData()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
    }
}
