package com.talrabex.music.car.common.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * find View-Model from AncestorFragment.
 * @param F Fragment类型
 * @param VM ViewModel类型
 */
inline fun <reified F : Fragment, reified VM : ViewModel> Fragment.findViewModelInAncestorFragment(): VM? {
    // Only the direct parent fragment is checked, and it must be of type F. The ViewModel is
    // scoped to that parent. Any exception yields null.
    return try {
        parentFragment?.takeIf { it is F }?.let { ViewModelProvider(it)[VM::class.java] }
    } catch (e: Exception) {
        null
    }
}

/**
 * find View-Model from AncestorFragment Exception throws
 * @param F Fragment类型
 * @param VM ViewModel类型
 */
inline fun <reified F : Fragment, reified VM : ViewModel> Fragment.requireViewModelInAncestorFragment(): VM {
    // Throws when the parent fragment is not F or the lookup failed.
    return findViewModelInAncestorFragment<F, VM>() ?: throw IllegalStateException(
        "No ancestor Fragment of type ${F::class.java} with ViewModel ${VM::class.java}"
    )
}

/**
 * 将当前 disposable 添加到 CompositeDisposable 中
 * @receiver disposable 会添加到[compositeDisposable]中的 Disposable
 * @param compositeDisposable 用于持有[receiver Disposable]的 CompositeDisposable
 * @return 用于链式调用
 */
fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable {
    // Returns the same Disposable so it can be chained. It is disposed when the composite is.
    compositeDisposable.add(this)
    return this
}

/**
 * Null emissions are skipped, so observer always receives non-null values.
 */
fun <T> LiveData<T>.observeNotNul(owner: LifecycleOwner, observer: (t: T) -> Unit) {
    observe(owner, Observer {
        if (null != it) {
            observer(it)
        }
    })
}
