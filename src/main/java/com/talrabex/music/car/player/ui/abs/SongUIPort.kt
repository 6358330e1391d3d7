/*
 * Adapts the portrait song item binding to ISongUI. Each property reads the matching view from the
 * binding on every access, so nothing is cached and the binding stays the only owner of the views.
 * The view ids match those of the standard and wide variants, so shared player code works with
 * this layout unchanged.
 */
package com.talrabex.music.car.player.ui.abs

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.talrabex.music.car.player.ui.databinding.PlayerUiSongItemFragmentPortBinding
import com.talrabex.music.car.player.widget.FavoriteAnimatorView
import com.talrabex.music.car.player.widget.SodaTittleContainerView
import com.talrabex.music.car.player.widget.SongCoverTagView

class SongUIPort(val binding: PlayerUiSongItemFragmentPortBinding) : ISongUI {
    override val rootView: View
        get() = binding.root
    override val songLyricCoverGroup: CardView
        get() = binding.playerUiAudioCover
    /**
     * Backed by the binding's lyric-state cover, unlike the wide variant, which has none.
     */
    override val songLyricStateCoverGroup: CardView?
        get() = binding.playerUiLyricStateCover
    override val songCoverImg: ImageView
        get() = binding.playerUiAudioCoverIv
    override val songCoverImgLyricState: ImageView?
        get() = binding.playerUiLyricStateCoverIv
    override val songCoverTagView: SongCoverTagView
        get() = binding.playerUiSongCoverTagView
    override val songNameBar: SodaTittleContainerView
        get() = binding.playerUiSongNameBar
    /**
     * Narrows the interface's nullable type to TextView, so code holding SongUIPort directly can
     * skip the null check.
     */
    override val songArtistText: TextView
        get() = binding.playerUiSongArtist
    override val favoriteBtnView: FavoriteAnimatorView
        get() = binding.favFavoriteImg
    /**
     * Also narrowed to non-null, because this layout always has a favorite count view.
     */
    override val favoriteCountText: TextView
        get() = binding.txFavoriteAmount
    /**
     * The multi-line and single-line lyric containers are separate views in this layout, each
     * exposed on its own.
     */
    override val songMultiLyricContainer: FrameLayout
        get() = binding.playerUiLyricContainer
    override val songSingleLyricContainer: FrameLayout
        get() = binding.playerUiSingleLyricContainer
}
