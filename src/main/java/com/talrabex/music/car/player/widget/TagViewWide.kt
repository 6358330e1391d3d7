/*
 * Adapts the wide tag layout binding to ITagView by returning its icon, root and tip text views;
 * SongCoverTagView uses it when UiManager.isWideScreen() is true.
 */
package com.talrabex.music.car.player.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talrabex.music.car.player.ui.databinding.PlayerUiSongTagLayoutWideBinding

class TagViewWide(val binding: PlayerUiSongTagLayoutWideBinding): ITagView {
    override fun getIvSongCoverIcon(): ImageView {
        return binding.ivSongCoverIcon
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun getTxCoverTagTips(): TextView {
        return binding.txCoverTagTips
    }

}
