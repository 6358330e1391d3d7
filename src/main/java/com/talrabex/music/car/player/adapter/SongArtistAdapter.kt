/*
 * Shows the artist links of a song, creating one SongArtistHolder per row with the shared click
 * callback.
 */
package com.talrabex.music.car.player.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.talrabex.music.car.common.ui.recycler.BaseSimpleAdapter
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.common.idl.entity.artist.NetArtistLink

class SongArtistAdapter(
    private val onItemClick: ItemClick<NetArtistLink>,
) : BaseSimpleAdapter<NetArtistLink, SongArtistHolder>(object : DiffUtil.ItemCallback<NetArtistLink>() {
    override fun areItemsTheSame(oldItem: NetArtistLink, newItem: NetArtistLink): Boolean =
        oldItem == newItem

    /**
     * Always false, so every artist kept across a list update is rebound even when nothing in it
     * changed.
     */
    override fun areContentsTheSame(oldItem: NetArtistLink, newItem: NetArtistLink): Boolean = false
}) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SongArtistHolder = SongArtistHolder(parent, onItemClick)
}
