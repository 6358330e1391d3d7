/*
 * Registers and removes listeners notified as cached events replay.
 */
package com.talrabex.music.common.arch.tea.logger.cache

interface ICompositeCacheEventListener {
    fun addCacheEventListener(listener: ICacheEventListener)

    fun removeCacheEventListener(listener: ICacheEventListener)
}
