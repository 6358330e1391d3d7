/*
 * Declares the query for how many collaborate syncs were counted for a given playable.
 */
package com.talrabex.player.impl.clip

import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.servicecenter.IBaseService

interface ICollaborateStateService : IBaseService {
    fun getSyncCount(playable: IPlayable) : Int
}
