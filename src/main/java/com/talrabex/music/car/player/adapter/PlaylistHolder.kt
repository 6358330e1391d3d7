/*
 * Inflates one playlist row from player_ui_play_list_item and hands the binding and click callback
 * to BaseSimpleHolder, which does all the binding because this class overrides nothing.
 */
package com.talrabex.music.car.player.adapter

import android.view.ViewGroup
import com.talrabex.music.car.common.ui.recycler.BaseSimpleHolder
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.common.ui.recycler.inflateBinding
import com.talrabex.music.car.player.ui.R
import com.talrabex.music.car.player.ui.databinding.PlayerUiPlayListItemBinding

class PlaylistHolder(
    parent: ViewGroup,
    onItemClick: ItemClick<UiPlaylistMedia>
) : BaseSimpleHolder<UiPlaylistMedia, PlayerUiPlayListItemBinding>(
    parent.inflateBinding(R.layout.player_ui_play_list_item),
    onItemClick = onItemClick,
)
