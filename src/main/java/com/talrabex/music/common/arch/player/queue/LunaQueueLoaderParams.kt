/*
 * Holds two optional Rx providers, of played media and of send-back items; BasePlaySourceTemplate
 * builds real loaders only for this params type.
 */
package com.talrabex.music.common.arch.player.queue

import com.talrabex.music.common.idl.entity.feed.extra.NetSendBackItem
import com.talrabex.music.common.idl.entity.media.NetMediaPlayed
import com.talrabex.player.api.queue.load.IQueueLoaderParams

import io.reactivex.Observable


class LunaQueueLoaderParams(
    val recommendDeduplicateMediaProvider: (() -> Observable<List<NetMediaPlayed>>)?,
    val recommendRealGroupsProvider: (() -> Observable<List<NetSendBackItem>>)?,
) : IQueueLoaderParams
