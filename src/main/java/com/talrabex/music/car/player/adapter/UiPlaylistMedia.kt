/*
 * Wraps a queue item with its index and deletability for a playlist row, reading the title, artist
 * and delete button visibility once at construction.
 */
package com.talrabex.music.car.player.adapter

import android.view.View
import com.talrabex.music.car.player.utils.artistNames
import com.talrabex.music.car.player.utils.isSVipSong
import com.talrabex.player.api.queue.item.IQueueItem

class UiPlaylistMedia(
    val queueItem: IQueueItem,
    val indexOfPlaylist: Int,
    val isDeletable: Boolean
) {
    val id = queueItem.queueItemId
    val title = queueItem.getTitle().toString()
    val artist = queueItem.artistNames().trim().toString()
    val isForSvip: Boolean
        get() = queueItem.isSVipSong()
    val visibilityBtnDelete = if (isDeletable) View.VISIBLE else View.GONE

    /**
     * Only the id takes part, compared case-sensitively, so index and isDeletable are ignored;
     * hashCode uses the same id.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other is UiPlaylistMedia && id.equals(other.id, false)

    override fun hashCode(): Int = id.hashCode()
}
