/*
 * Inflates one artist row from player_ui_song_artist_item and leaves binding of the NetArtistLink
 * and click handling to BaseSimpleHolder, since it adds no overrides of its own.
 */
package com.talrabex.music.car.player.adapter

import android.view.ViewGroup
import com.talrabex.music.car.common.ui.recycler.BaseSimpleHolder
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.common.ui.recycler.inflateBinding
import com.talrabex.music.car.player.ui.R
import com.talrabex.music.car.player.ui.databinding.PlayerUiSongArtistItemBinding
import com.talrabex.music.common.idl.entity.artist.NetArtistLink

class SongArtistHolder(
    parent: ViewGroup,
    onItemClick: ItemClick<NetArtistLink>
) : BaseSimpleHolder<NetArtistLink, PlayerUiSongArtistItemBinding>(
    parent.inflateBinding(R.layout.player_ui_song_artist_item), onItemClick = onItemClick
)
