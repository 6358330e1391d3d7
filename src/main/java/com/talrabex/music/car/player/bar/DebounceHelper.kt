/*
 * Delays a block by a fixed interval and cancels any block still waiting when a new one arrives,
 * so from a burst of calls closer together than the interval only the last block runs.
 */
package com.talrabex.music.car.player.bar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class DebounceHelper constructor(
    private val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main),
    private val interval: Long = 50,
) {
    private var job: Job? = null

    fun debounce(coroutineContext: CoroutineContext = Dispatchers.Main, block: () -> Unit) {
        // Cancelling first drops the earlier pending block; with the default 50 ms, calls at 0, 30
        // and 60 ms run only the third block, at 110 ms.
        job?.cancel()
        job = coroutineScope.launch(coroutineContext) {
            delay(interval)
            block()
        }
    }

    /**
     * Cancels any pending block without scheduling a new one.
     */
    fun reset() {
        job?.cancel()
    }
}
