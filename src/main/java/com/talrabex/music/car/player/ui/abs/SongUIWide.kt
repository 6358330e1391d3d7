/*
 * Adapts the wide song item binding to ISongUI. Getters read the binding on each access, except
 * the two lyric-state members, which always return null. Code that works through ISongUI must
 * therefore handle a missing lyric-state cover when this layout is in use.
 */
package com.talrabex.music.car.player.ui.abs

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.talrabex.music.car.player.ui.databinding.PlayerUiSongItemFragmentWideBinding
import com.talrabex.music.car.player.widget.FavoriteAnimatorView
import com.talrabex.music.car.player.widget.SodaTittleContainerView
import com.talrabex.music.car.player.widget.SongCoverTagView

class SongUIWide(val binding: PlayerUiSongItemFragmentWideBinding) : ISongUI {
    override val rootView: View
        get() = binding.root
    override val songLyricCoverGroup: CardView
        get() = binding.playerUiAudioCover
    /**
     * Always null, because the wide binding provides no lyric-state cover. Any code that touches
     * it must handle null.
     */
    override val songLyricStateCoverGroup: CardView?
        get() = null
    override val songCoverImg: ImageView
        get() = binding.playerUiAudioCoverIv
    /**
     * Always null, matching the missing lyric-state cover group above.
     */
    override val songCoverImgLyricState: ImageView?
        get() = null
    override val songCoverTagView: SongCoverTagView
        get() = binding.playerUiSongCoverTagView
    override val songNameBar: SodaTittleContainerView
        get() = binding.playerUiSongNameBar
    /**
     * Narrowed to non-null, since the wide layout has an artist view.
     */
    override val songArtistText: TextView
        get() = binding.playerUiSongArtist
    override val favoriteBtnView: FavoriteAnimatorView
        get() = binding.favFavoriteImg
    override val favoriteCountText: TextView
        get() = binding.txFavoriteAmount
    override val songMultiLyricContainer: FrameLayout
        get() = binding.playerUiLyricContainer
    /**
     * Both lyric containers still exist in the wide layout, so lyric display does not depend on
     * the lyric-state cover.
     */
    override val songSingleLyricContainer: FrameLayout
        get() = binding.playerUiSingleLyricContainer
}
