/*
 * Gives subclasses one CompositeDisposable, which is disposed when the ViewModel is cleared.
 */
package com.talrabex.music.car.common.vm

import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 *
 * ViewModel 基类
 * 提供 ViewModel 常用的能力，记录方式
 */
open class BaseViewModel : ViewModel() {
    private val mDisposables = CompositeDisposable()

    /**
     * Adds the receiver to this instance's composite and returns it, so the call can end a
     * subscription chain.
     */
    protected fun Disposable.addTo(viewModel: BaseViewModel) = also { mDisposables.add(it) }

    @CallSuper
    override fun onCleared() {
        super.onCleared()
        mDisposables.dispose()
    }
}
