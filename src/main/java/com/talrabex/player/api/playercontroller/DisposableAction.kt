/*
 * Wraps a player action as a Runnable that runs it at most once and that callers can cancel
 * through Disposable; the object is itself the atomic reference that holds the disposed marker.
 */
package com.talrabex.player.api.playercontroller

import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

internal class DisposableAction(
    private val mPlayer: IPlayerController,
    private val mAction: (IPlayerController) -> Unit,
) : AtomicReference<Disposable>(), Disposable, Runnable {

    private val mHasRun = AtomicBoolean(false)

    override fun dispose() {
        DisposableHelper.dispose(this)
    }

    override fun isDisposed(): Boolean {
        return DisposableHelper.isDisposed(get())
    }

    override fun run() {
        if (isDisposed) {
            return
        }
        // 利用 AtomicBoolean 的 CAS 特性确保 action 只会被调用一次
        if (!mHasRun.compareAndSet(false, true)) {
            return
        }
        try {
            mAction(mPlayer)
        } finally {
            // This runs even when the action throws, so any later run call sees isDisposed and
            // returns at once.
            this.dispose()
        }
    }
}
