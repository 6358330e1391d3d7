/*
 * Base FragmentDelegate tied to a BaseDialogFragment that owns a view model of the given class. In
 * onCreate it gets the model scoped to that dialog fragment. In onViewCreated it calls initViews,
 * initViewModel and observeLiveData in that order, so the model already exists when the view hooks
 * run.
 */
package com.talrabex.music.car.common.ui.dialog

import android.os.Bundle
import android.view.View

import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModelProviders

import com.talrabex.music.car.common.ui.fragment.FragmentDelegate
import com.talrabex.music.car.common.vm.BaseViewModel

/**
 * <p>description: Fragment的代理
 */
abstract class BaseDialogFragmentDelegate<T : BaseViewModel>(
    private val mViewModelClass: Class<T>,
    protected val mDialogFragment: BaseDialogFragment
) : FragmentDelegate {
    /**
     * This is null until onCreateViewModel runs during onCreate.
     */
    protected var mViewModel: T? = null

    /**
     * xml初始化完成之后被调用
     */
    @CallSuper
    protected open fun initViews(parentView: View) {
    }

    @CallSuper
    protected open fun initViewModel() {
    }

    @CallSuper
    protected open fun observeLiveData() {
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreateViewModel()
    }

    /**
     * 创建该控件使用的viewModel
     */
    @CallSuper
    protected open fun onCreateViewModel() {
        // Scoped to the dialog fragment, so every delegate of that fragment asking for the same
        // class gets the same instance.
        mViewModel = ViewModelProviders.of(mDialogFragment).get(mViewModelClass)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters: views exist before the model is set up, and both exist before LiveData is
        // observed.
        super.onViewCreated(view, savedInstanceState)
        //执行初始化
        initViews(view)
        //初始化viewModel
        initViewModel()
        //观察viewModel
        observeLiveData()
    }
}
