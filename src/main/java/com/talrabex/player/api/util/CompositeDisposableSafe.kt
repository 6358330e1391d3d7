package com.talrabex.player.api.util

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * CompositeDisposable whose calls never throw; a failure is logged and swallowed.
 */
class CompositeDisposableSafe {

    private val mCompositeDisposable = CompositeDisposable()

    fun add(disposable: Disposable): Boolean {
        return safe(false) { mCompositeDisposable.add(disposable) }
    }

    fun clear() {
        safe(Unit) { mCompositeDisposable.clear() }
    }

    fun dispose() {
        safe(Unit) { mCompositeDisposable.dispose() }
    }

    fun isDisposed(): Boolean {
        return safe(true) { mCompositeDisposable.isDisposed }
    }

    private inline fun <T> safe(fallback: T, action: () -> T): T {
        return try {
            action()
        } catch (e: Throwable) {
            android.util.Log.e("CompositeDisposableSafe", "disposable call failed", e)
            fallback
        }
    }
}
