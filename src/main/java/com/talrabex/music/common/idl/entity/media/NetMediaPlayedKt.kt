/*
 * Builds a NetMediaPlayed from a playable. Its type is null when asBasePlayable returns null, and
 * the caller supplies playedMills.
 */
@file:JvmName("NetMediaPlayedKt")

package com.talrabex.music.common.idl.entity.media

import com.talrabex.music.common.idl.player.queueitem.asBasePlayable
import com.talrabex.player.api.queue.item.IPlayable

fun IPlayable.toNetMediaPlayed(playedMills: Int): NetMediaPlayed =
    NetMediaPlayed(this.queueItemId, this.asBasePlayable()?.netItemType, this.getPlayDuration(), playedMills)
