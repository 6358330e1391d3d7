package com.talrabex.player.api.playerthread

/**
 * Supplies the player-thread executor through a single read-only property.
 */
interface IPlayerThreadExecutorProvider {
    val executor: IPlayerThreadExecutor
}
