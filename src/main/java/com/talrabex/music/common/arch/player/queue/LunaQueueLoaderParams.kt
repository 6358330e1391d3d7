package com.talrabex.music.common.arch.player.queue

import com.talrabex.music.common.idl.entity.feed.extra.NetSendBackItem
import com.talrabex.music.common.idl.entity.media.NetMediaPlayed
import com.talrabex.player.api.queue.load.IQueueLoaderParams

import io.reactivex.p_2

import provider.StringProvider

/**
 * Either provider may be null. Only this params type lets a template build a real loader; other
 * params get an empty one.
 */
class LunaQueueLoaderParams(
    val recommendDeduplicateMediaProvider: StringProvider<p_2<List<NetMediaPlayed>>>?,
    val recommendRealGroupsProvider: StringProvider<p_2<List<NetSendBackItem>>>?,
) : IQueueLoaderParams
