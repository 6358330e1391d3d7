/*
 * Adapts the standard song item binding to ISongUI. Every getter goes back to the binding on each
 * call instead of storing references, so the views live exactly as long as the binding does. It
 * uses the same view ids as the portrait layout, which keeps the two adapters interchangeable for
 * callers.
 */
package com.talrabex.music.car.player.ui.abs

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.talrabex.music.car.player.ui.databinding.PlayerUiSongItemFragmentBinding
import com.talrabex.music.car.player.widget.FavoriteAnimatorView
import com.talrabex.music.car.player.widget.SodaTittleContainerView
import com.talrabex.music.car.player.widget.SongCoverTagView

class SongUIStd(val binding: PlayerUiSongItemFragmentBinding) : ISongUI {
    override val rootView: View
        get() = binding.root
    override val songLyricCoverGroup: CardView
        get() = binding.playerUiAudioCover
    /**
     * Comes from the binding's lyric-state cover, so this layout supports the lyric-state cover,
     * unlike the wide one.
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
     * Declared non-null even though the interface allows null, so callers typed as SongUIStd need
     * no null check.
     */
    override val songArtistText: TextView
        get() = binding.playerUiSongArtist
    override val favoriteBtnView: FavoriteAnimatorView
        get() = binding.favFavoriteImg
    /**
     * The favorite count view is likewise exposed as non-null.
     */
    override val favoriteCountText: TextView
        get() = binding.txFavoriteAmount
    /**
     * The multi-line lyric container is kept separate from the single-line container below, which
     * is a distinct view.
     */
    override val songMultiLyricContainer: FrameLayout
        get() = binding.playerUiLyricContainer
    override val songSingleLyricContainer: FrameLayout
        get() = binding.playerUiSingleLyricContainer
}
