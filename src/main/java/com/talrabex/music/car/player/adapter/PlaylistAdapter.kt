/*
 * Turns UiPlaylistMedia entries into playlist rows, building each row as a PlaylistHolder that
 * shares this adapter's click callback.
 */
package com.talrabex.music.car.player.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.talrabex.music.car.common.ui.recycler.BaseSimpleAdapter
import com.talrabex.music.car.common.ui.recycler.ItemClick

class PlaylistAdapter(
    private val onItemClick: ItemClick<UiPlaylistMedia>,
) : BaseSimpleAdapter<UiPlaylistMedia, PlaylistHolder>(object : DiffUtil.ItemCallback<UiPlaylistMedia>() {
    override fun areItemsTheSame(oldItem: UiPlaylistMedia, newItem: UiPlaylistMedia): Boolean =
        oldItem == newItem

    /**
     * Always false, so any entry matched across a list update is reported as changed and bound
     * again.
     */
    override fun areContentsTheSame(oldItem: UiPlaylistMedia, newItem: UiPlaylistMedia): Boolean = false
}) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PlaylistHolder = PlaylistHolder(parent, onItemClick)
}
