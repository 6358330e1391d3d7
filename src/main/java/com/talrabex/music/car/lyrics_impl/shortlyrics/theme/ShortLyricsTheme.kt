/*
 * Holds the layout and text settings for the short lyrics view as a fixed set of pixel sizes, a
 * gravity and typefaces. The companion offers two presets. DEFAULT reads most values from
 * dimension resources. expTheme builds a theme with no padding and no margins for a container
 * height that the caller passes in. Both presets use the same text sizes, TOP or START gravity,
 * null typefaces and a zero-width fading edge.
 */
package com.talrabex.music.car.lyrics_impl.shortlyrics.theme

import android.graphics.Typeface
import android.view.Gravity
import com.talrabex.music.car.common.ext.getDimenPixelSize
import com.talrabex.music.car.lyrics_impl.R

/**
 * Every size field is in pixels, as its Px suffix says, and enablePressAnimation stays false
 * unless a caller passes true, as expTheme can.
 */
class ShortLyricsTheme(
    val gravity: Int,
    val textSizePx: Float,
    val transTextSizePx: Float,
    val typeface: Typeface?,
    val transTypeface: Typeface?,
    val lyricPaddingTopPx: Int,
    val lyricPaddingBottomPx: Int,
    val lyricsContainerPaddingTopPx: Int,
    val lyricsContainerPaddingBottomPx: Int,
    val lyricsContainerHeightPx: Int,
    val lyricsContainerMarginTopPx: Int,
    val lyricsContainerMarginStartPx: Int,
    val lyricsContainerMarginEndPx: Int,
    val fadingEdgeWidthPx: Float,
    val fadingPosition: Int,
    val enablePressAnimation: Boolean = false
) {
    companion object {
        /**
         * This is a single instance created when the companion is first used, so its
         * resource-based sizes are read once and then kept. Top and bottom lyric padding come from
         * one dimension, and so do the start and end margins.
         */
        val DEFAULT = ShortLyricsTheme(
            textSizePx = R.dimen.playing_short_lyric_default_text_size.getDimenPixelSize().toFloat(),
            transTextSizePx = R.dimen.playing_short_lyric_trans_scaled_text_size.getDimenPixelSize().toFloat(),
            gravity = Gravity.TOP or Gravity.START,
            typeface = null,
            transTypeface = null,
            lyricPaddingTopPx = R.dimen.playing_short_lyric_padding_top_and_bottom.getDimenPixelSize(),
            lyricPaddingBottomPx = R.dimen.playing_short_lyric_padding_top_and_bottom.getDimenPixelSize(),
            lyricsContainerPaddingTopPx = 0,
            lyricsContainerPaddingBottomPx = 0,
            lyricsContainerHeightPx = R.dimen.playing_short_lyric_container_height_guide_exp.getDimenPixelSize(),
            lyricsContainerMarginTopPx = 0,
            lyricsContainerMarginStartPx = R.dimen.playing_short_lyrics_margin_start_and_end.getDimenPixelSize(),
            lyricsContainerMarginEndPx = R.dimen.playing_short_lyrics_margin_start_and_end.getDimenPixelSize(),
            fadingEdgeWidthPx = 0f,
            fadingPosition = -1
        )

        /**
         * The given height goes straight into lyricsContainerHeightPx, while DEFAULT reads the
         * height from a resource. The text sizes are read again from resources on every call
         * rather than copied from DEFAULT.
         */
        fun expTheme(height: Int, enablePressAnimation: Boolean): ShortLyricsTheme {
            val defaultTextSize =
                R.dimen.playing_short_lyric_default_text_size.getDimenPixelSize().toFloat()
            return ShortLyricsTheme(
                textSizePx = defaultTextSize,
                transTextSizePx =
                    R.dimen.playing_short_lyric_trans_scaled_text_size.getDimenPixelSize()
                        .toFloat(),
                gravity = Gravity.TOP or Gravity.START,
                typeface = null,
                transTypeface = null,
                lyricPaddingTopPx = 0,
                lyricPaddingBottomPx = 0,
                lyricsContainerPaddingTopPx = 0,
                lyricsContainerPaddingBottomPx = 0,
                lyricsContainerHeightPx = height,
                lyricsContainerMarginTopPx = 0,
                lyricsContainerMarginStartPx = 0,
                lyricsContainerMarginEndPx = 0,
                fadingEdgeWidthPx = 0f,
                fadingPosition = -1,
                enablePressAnimation = enablePressAnimation
            )
        }
    }
}
