/*
 * Service contract for releasing player memory at a given trim level; a null result is allowed.
 */
package com.talrabex.player.impl.trimmemory

import com.talrabex.player.api.servicecenter.IBaseService
import com.talrabex.player.api.trimmemory.TrimMemoryResult

interface ITrimMemoryPlugin : IBaseService {
    fun trimMemory(level: Int): TrimMemoryResult?
}
