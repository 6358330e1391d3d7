/*
 * Lets player code bind cover, title, artist, favorite and lyric views without knowing which song
 * item layout was inflated; each implementation maps these onto its own binding.
 */
package com.talrabex.music.car.player.ui.abs

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.talrabex.music.car.player.widget.FavoriteAnimatorView
import com.talrabex.music.car.player.widget.SodaTittleContainerView
import com.talrabex.music.car.player.widget.SongCoverTagView

interface ISongUI {
    val rootView: View?
    val songLyricCoverGroup: CardView
    /**
     * Nullable because a layout may lack the lyric-state cover, so callers must null-check it.
     */
    val songLyricStateCoverGroup: CardView?
    val songCoverImg: ImageView
    val songCoverImgLyricState: ImageView?
    val songCoverTagView: SongCoverTagView
    val songNameBar: SodaTittleContainerView
    val songArtistText: TextView?
    val favoriteBtnView: FavoriteAnimatorView
    val favoriteCountText: TextView?
    val songMultiLyricContainer: FrameLayout
    val songSingleLyricContainer: FrameLayout

}
