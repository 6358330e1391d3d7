/*
 * Simple queue loader that adds an onDestroy teardown hook.
 */
package com.talrabex.player.api.queue.load

interface ICachedQueueLoader : ISimpleQueueLoader {
    fun onDestroy()
}
