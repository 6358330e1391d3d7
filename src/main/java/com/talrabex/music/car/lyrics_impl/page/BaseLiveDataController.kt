/*
 * Wraps a MutableLiveData and exposes it read-only, dropping null values on both set paths.
 * Disposables added to the shared container are disposed in onCleared. Overrides of onCleared must
 * call super, as @CallSuper marks.
 */
package com.talrabex.music.car.lyrics_impl.page

import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.disposables.CompositeDisposable

abstract class BaseLiveDataController<T>(protected val mLiveData: MutableLiveData<T> = MutableLiveData<T>()) {
    protected val mCompositeDisposable = CompositeDisposable()

    // 获取
    fun getLiveData() : LiveData<T> {
        return mLiveData
    }

    @CallSuper
    open fun onCleared() {
        mCompositeDisposable.dispose()
    }

    fun postValue(value: T?) {
        if (value == null) return
        mLiveData.postValue(value)
    }

    fun setValue(value: T?) {
        if (value == null) return
        mLiveData.value = value
    }

}
