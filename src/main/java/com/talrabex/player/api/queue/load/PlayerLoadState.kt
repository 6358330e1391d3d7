/*
 * Exposes a load state for each LoadMoreMode, plus an overall loading flag and an optional error.
 */
package com.talrabex.player.api.queue.load

interface PlayerLoadState {

    val modeState: Map<LoadMoreMode, ModeLoadState>

    val isLoading: Boolean


    val error: Throwable?

}
