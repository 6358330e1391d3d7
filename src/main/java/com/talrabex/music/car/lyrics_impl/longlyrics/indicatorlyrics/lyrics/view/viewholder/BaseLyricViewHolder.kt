/*
 * Gives lyric holders one supertype: the shared recycler view holder plus the lyric view marker
 * interface.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.viewholder

import android.view.View

import com.talrabex.music.car.lyrics_impl.ev2.recycler_view.BaseViewHolder

abstract class BaseLyricViewHolder(view: View) : BaseViewHolder(view), IBaseLyricView
