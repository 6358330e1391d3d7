/*
 * Renders the short lyric as a single LyricTextView in the single-line layout. initViews must run
 * first, because until it finds the text view, setTheme and updateLyricViewData do nothing and
 * both getters return null.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.controller

import android.util.TypedValue
import android.view.View
import com.talrabex.biz.playing.lyrics.view.LyricTextView
import com.talrabex.biz.playing.lyrics.view.LyricTextViewData
import com.talrabex.music.car.lyrics_impl.R
import com.talrabex.music.car.lyrics_impl.shortlyrics.data.ShortLyricViewData
import com.talrabex.music.car.lyrics_impl.shortlyrics.data.UpdateLyricsViewData
import com.talrabex.music.car.lyrics_impl.shortlyrics.theme.ShortLyricsTheme

/**
 * 单行的shortLyric显示
 */
class SingleLineShortLyricViewController : IShortLyricViewController {

    /**
     * Null until initViews runs, and it stays null if the inflated layout lacks the text view id.
     */
    private var mLyricTextView: LyricTextView? = null

    override fun getStubLayoutId(): Int {
        return R.layout.playing_short_lyrics_single_line_view
    }

    override fun initViews(parentView: View) {
        mLyricTextView = parentView.findViewById(R.id.playing_short_lyric_text_view)
    }

    /**
     * Only the top and bottom padding come from the theme; the view's existing left and right
     * padding are kept. The text size is applied in raw pixels, so a theme textSizePx of 42 gives
     * 42 px regardless of font scaling. A null theme typeface leaves the current typeface
     * unchanged.
     */
    override fun setTheme(theme: ShortLyricsTheme) {
        mLyricTextView?.apply {
            setPadding(
                /* left = */paddingLeft,
                /* top = */theme.lyricPaddingTopPx,
                /* right = */paddingRight,
                /* bottom = */theme.lyricPaddingBottomPx
            )
        }
        mLyricTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, theme.textSizePx.toFloat())
        mLyricTextView?.gravity = theme.gravity
        theme.typeface?.let { typeface ->
            mLyricTextView?.typeface = typeface
        }
    }

    /**
     * The single line always shows the line being played.
     */
    private fun ShortLyricViewData.toLyricTextViewData(): LyricTextViewData {
        return LyricTextViewData(
            this.sentence,
            notPlayTextColor = notPlayingTextColor,
            playTextColor = this.playingTextColor,
            currentPlaybackTime = currentPlaybackTime,
            isPlaying = true
        )
    }

    /**
     * Only the current line is bound; this single-line variant ignores updateLyricsViewData.
     */
    override fun updateLyricViewData(
        currentLyricViewData: ShortLyricViewData,
        updateLyricsViewData: UpdateLyricsViewData
    ) {
        mLyricTextView?.bindViewData(currentLyricViewData.toLyricTextViewData())
    }

    override fun getLyricViewText(): String? {
        return mLyricTextView?.text?.toString()
    }

    override fun getLyricViewVisibility(): Int? {
        return mLyricTextView?.visibility
    }
}
