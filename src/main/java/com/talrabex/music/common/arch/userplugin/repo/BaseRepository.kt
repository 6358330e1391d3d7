/*
 * Base class for repositories that are cached as user lifecycle plugins. It holds destroy
 * listeners and a disposable container. release runs onDestroy first, which notifies and drops the
 * listeners, then disposes the container unless it is already disposed.
 */
package com.talrabex.music.common.arch.userplugin.repo

import androidx.annotation.CallSuper
import com.talrabex.music.common.arch.userplugin.UserLifecyclePlugin
import com.talrabex.player.api.util.CompositeDisposableSafe
import io.reactivex.disposables.Disposable

abstract class BaseRepository(tag: String? = null) : ICompositeRepoListener, UserLifecyclePlugin {

    protected open val TAG: String by lazy {
        // A subclass named X with no tag gets "Repo#X".
        tag ?: "Repo#${this::class.java.simpleName}"
    }

    private val mCompositeRepoListener: CompositeRepoListener by lazy {
        CompositeRepoListener()
    }

    protected val mDisposables = CompositeDisposableSafe()

    override fun addRepoListener(listener: IRepoListener) {
        mCompositeRepoListener.addRepoListener(listener)
    }

    protected fun Disposable.addTo(
        repository: BaseRepository,
    ) {
        repository.mDisposables.add(this)
    }

    @CallSuper
    protected open fun onDestroy() {
        mCompositeRepoListener.onRepoDestroy()
    }

    override fun release() {
        onDestroy()
        if (mDisposables.isDisposed()) {
            return
        }
        mDisposables.dispose()
    }

    override fun removeRepoListener(listener: IRepoListener) {
        mCompositeRepoListener.removeRepoListener(listener)
    }
}
