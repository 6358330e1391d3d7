package com.talrabex.player.api.playerthread

/**
 * Supplies the player-thread executor, read as getExecutor() or as the executor property.
 */
interface IPlayerThreadExecutorProvider {
    fun getExecutor(): IPlayerThreadExecutor?

    val executor: IPlayerThreadExecutor?
        @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("executor") get() = getExecutor()
}
