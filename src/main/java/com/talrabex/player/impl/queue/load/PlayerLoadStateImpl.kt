/*
 * Merges per-mode load states into one state: it is loading if any mode is loading. Its error
 * comes from the first mode with a non-OK error, or an OK error when none has one.
 */
package com.talrabex.player.impl.queue.load

import com.talrabex.player.api.error.BasePlayerError
import com.talrabex.player.api.error.toPlayerError
import com.talrabex.player.api.queue.load.LoadMoreMode
import com.talrabex.player.api.queue.load.ModeLoadState
import com.talrabex.player.api.queue.load.PlayerLoadState
import com.talrabex.player.impl.error.PlayerError

data class PlayerLoadStateImpl(override val modeState: Map<LoadMoreMode, ModeLoadState>) :
    PlayerLoadState {
    override val isLoading: Boolean
        get() = modeState.any { it.value.isLoading }

    override var error: Throwable

    init {
        // First real error wins; errors carrying the default code 1000000 are skipped
        val errorState = modeState.values.firstOrNull {
            // Any throwable that is not a BasePlayerError always counts; which error wins depends
            // on the map's iteration order.
            it.error != null && (it.error !is BasePlayerError || it.error.errorCode != PlayerError.OK)
        }
        // An empty map, or one holding only OK errors, still gives a non-null error built from
        // PlayerError.OK.
        error = errorState?.error ?: PlayerError.OK.toPlayerError()
    }
}
