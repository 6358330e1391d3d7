/*
 * Turns a track into a related-item reference, with an empty id when base info has none.
 */
@file:JvmName("NetFeedRelatedItemKt")

package com.talrabex.music.common.idl.entity.feed

import com.talrabex.music.common.idl.entity.track.NetTrack

fun NetTrack.toNetFeedRelatedItem(): NetFeedRelatedItem {
    return NetFeedRelatedItem(baseInfo?.id ?: "", baseInfo?.itemType)
}
