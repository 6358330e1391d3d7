/*
 * Builds a NetMediaBrief. A NetTrack always gets TRACK and its baseInfo id, which is null without
 * baseInfo, while a queue item supplies its own id and netItemName.
 */
@file:JvmName("NetMediaBriefKt")

package com.talrabex.music.common.idl.entity.media

import com.talrabex.music.common.idl.entity.track.NetTrack
import com.talrabex.music.common.idl.player.queueitem.netItemName
import com.talrabex.player.api.queue.item.IQueueItem

fun NetTrack.toNetMediaBrief(): NetMediaBrief = NetMediaBrief(this.baseInfo?.id, NetItemName.TRACK)

fun IQueueItem.toNetMediaBrief(): NetMediaBrief = NetMediaBrief(this.queueItemId, this.netItemName)
