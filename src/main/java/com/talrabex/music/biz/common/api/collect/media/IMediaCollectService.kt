/*
 * Declares collecting and uncollecting of media items with optional success and failure callbacks,
 * plus a per-id state lookup and listener registration. The interface is generic over the state
 * type.
 */
package com.talrabex.music.biz.common.api.collect.media

import com.talrabex.music.biz.common.api.collect.tea.CollectType
import com.talrabex.music.biz.common.api.sync.ISyncable
import com.talrabex.music.biz.common.api.sync.StateListener
import com.talrabex.music.common.idl.error.ILunaError
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem

interface IMediaCollectService<State> {

    fun collect(
        items: Collection<IQueueItem>,
        pageEventContext: EventContext?,
        collectType: CollectType,
        onCollectSuccess: ((List<ISyncable>) -> Unit)? = null,
        onCollectFailed: ((error: ILunaError) -> Unit)? = null
    )

    /**
     * Unlike collect, this accepts only IPlayable items, and its success callback carries no data.
     */
    fun unCollect(
        items: Collection<IPlayable>,
        pageEventContext: EventContext?,
        collectType: CollectType,
        onUnCollectSuccess: (() -> Unit)? = null,
        onUnCollectFailed: ((error: ILunaError) -> Unit)? = null
    )

    /**
     * The caller supplies def; the NetTrack extension passes state built from the track's own
     * fields and falls back to it if null comes back.
     */
    fun getState(id: String, def: State): State?

    fun addListener(listener: StateListener<State>)

    fun removeListener(listener: StateListener<State>)
}
