/*
 * Tracks one load in a single direction: its context, a loading flag, the Rx subscription for the
 * request and the resulting error.
 */
package com.talrabex.player.api.queue.load

import com.talrabex.player.api.error.BasePlayerError
import io.reactivex.disposables.Disposable
import kotlin.jvm.Volatile

class LoadMoreTask(val mode: LoadMoreMode, val context: LoadMoreContext) {

    var isLoading = false

    var loadTrackDisposable: Disposable? = null

    @Volatile
    var result: BasePlayerError? = null

    override fun toString(): String {
        return "LoadMoreTask($mode, isLoading=$isLoading, result=$result)"
    }
}
