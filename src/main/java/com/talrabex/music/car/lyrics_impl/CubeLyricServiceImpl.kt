/*
 * Builds the long-lyrics theme from the current queue item's track colors and the screen's shape,
 * and creates the long and short lyric fragments. getLongLyricsExpTheme hands its result to the
 * caller's callback instead of returning it. The caller then passes that theme and a queue item id
 * to obtainLongLyricFragment, which packs both into the fragment's arguments. The short fragment
 * receives only the queue item id.
 */
package com.talrabex.music.car.lyrics_impl

import android.os.Build
import android.os.Bundle
import android.view.Gravity

import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment

import com.talrabex.biz.playing.player.queueitem.track.TrackPlayable
import com.talrabex.music.car.adaption.framework.UiManager
import com.talrabex.music.car.common.ext.getDimenPixelSize
import com.talrabex.music.car.lyrics_api.CubeLyricsService
import com.talrabex.music.car.lyrics_api.longlyrics.theme.IndicatorAlignPositionWithLyric
import com.talrabex.music.car.lyrics_api.longlyrics.theme.LongLyricsTheme
import com.talrabex.music.car.lyrics_impl.longlyrics.LongLyricsFragment
import com.talrabex.music.car.lyrics_impl.longlyrics.ext.getLongLyricsNotPlayingLyricColor
import com.talrabex.music.car.lyrics_impl.longlyrics.ext.getLongLyricsPlayingLyricColor
import com.talrabex.music.car.lyrics_impl.longlyrics.ext.getLongLyricsSelectedBackGroundColor
import com.talrabex.music.car.lyrics_impl.shortlyrics.ShortLyricsFragment
import com.talrabex.music.service.core.context.CubeContext
import com.talrabex.player.api.queue.item.IQueueItem

class CubeLyricServiceImpl : CubeLyricsService {
    /**
     * Resources.getFloat, used below, exists only from Android Q (API 29), so the method is
     * limited to that level.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    override fun getLongLyricsExpTheme(
        item: IQueueItem?,
        action: (LongLyricsTheme) -> Unit
    ) {
        // A null item and an item of any other queue type both fall through to the fallback theme
        // below.
        val trackQueueItem = item as? TrackPlayable
        if (trackQueueItem == null) {
            // The callback is invoked exactly once on every path and synchronously, so it has
            // already run when this method returns.
            action.invoke(
                LongLyricsTheme(0, 0)
            )
            return
        }
        // All three colors are read from the track itself, so each track can carry its own lyric
        // palette.
        val playingLyricInitColor = trackQueueItem.track.getLongLyricsPlayingLyricColor()
        val lyricBackgroundColor = trackQueueItem.track.getLongLyricsNotPlayingLyricColor()
        val indicatorTriggerBackGroundColor =
            trackQueueItem.track.getLongLyricsSelectedBackGroundColor()
        val uiManager = UiManager
        val isWideScreen = uiManager.isWideScreen()
        // Portrait screens left-align lyrics, and any other orientation centers them horizontally.
        val lyricAlignment = if (uiManager.isPortrait()) Gravity.START else Gravity.CENTER_HORIZONTAL
        // Each size has a wide-screen resource variant. The selected and unselected text sizes
        // resolve to the same resource, so only the scale size can differ between them.
        val unSelectedLyricScaleTextSizeResId =
            if (isWideScreen) R.dimen.playing_long_lyric_scale_text_size_wide else R.dimen.playing_long_lyric_scale_text_size
        val unSelectedTextSizeResId =
            if (isWideScreen) R.dimen.playing_long_lyric_default_text_size_wide else R.dimen.playing_long_lyric_default_text_size
        val selectedLyricTextSizeResId =
            if (isWideScreen) R.dimen.playing_long_lyric_default_text_size_wide else R.dimen.playing_long_lyric_default_text_size
        // On wide screens, line spacing and horizontal padding both read
        // playing_long_lyric_padding_wide and so are equal. On other screens they come from
        // separate vertical and horizontal resources.
        val lineSpacePaddingResId =
            if (isWideScreen) R.dimen.playing_long_lyric_padding_wide else R.dimen.playing_long_lyric_padding_vertical
        val proportionPaddingResId =
            if (isWideScreen) R.dimen.playing_long_lyric_padding_wide else R.dimen.playing_long_lyric_padding_horizontal
        val horizontalPadding = proportionPaddingResId.getDimenPixelSize()
        // This value is read as a raw float and not converted to pixels like the other dimensions,
        // because it is passed on as a scale factor.
        val indicatorPositionPadding =
            CubeContext.application.resources.getFloat(R.dimen.player_ui_highlight_lyric_top_pos)
        val unSelectedLyricScaleSize =
            unSelectedLyricScaleTextSizeResId.getDimenPixelSize().toFloat()
        val unSelectedLyricSize = unSelectedTextSizeResId.getDimenPixelSize().toFloat()
        val selectedLyricSize = selectedLyricTextSizeResId.getDimenPixelSize().toFloat()
        // Top and bottom padding read the same resource, which gives each lyric line symmetric
        // vertical spacing.
        val lyricPaddingTop = lineSpacePaddingResId.getDimenPixelSize()
        val lyricPaddingBottom = lineSpacePaddingResId.getDimenPixelSize()
        val indicatorAlignPosition = IndicatorAlignPositionWithLyric.CENTER_VERTICAL
        // The unnamed arguments are matched by position to the LongLyricsTheme constructor, so the
        // order must not change.
        action.invoke(
            LongLyricsTheme(
                0,
                0,
                0,
                // unSelected Scale Text Size
                unSelectedLyricScaleSize,
                // unSelected Text Size
                unSelectedLyricSize,
                // selected
                selectedLyricSize,
                // playing lyric text color
                playingLyricInitColor,
                playingLyricInitColor,
                // not play text color
                lyricBackgroundColor,
                lyricBackgroundColor,
                playingLyricInitColor,
                // selected background color
                indicatorTriggerBackGroundColor,
                // lyric padding
                lyricPaddingTop,
                lyricPaddingBottom,
                horizontalPadding,
                horizontalPadding,
                0,
                0,
                0,
                0,
                // time text layout top margin scale
                indicatorPositionPadding,
                // time text view scale height / all height
                0.42f,
                indicatorAlignPosition = indicatorAlignPosition,
                lyricGravityInt = lyricAlignment,
            )
        )
    }

    /**
     * These argument keys must match the ones LongLyricsFragment reads. The theme is stored with
     * putParcelable, so LongLyricsTheme has to be Parcelable.
     */
    override fun obtainLongLyricFragment(theme: LongLyricsTheme, queueItemId: String): Fragment =
        LongLyricsFragment().apply {
            arguments = Bundle().apply {
                putParcelable("key_long_lyrics_data", theme)
                putString("queueItemId", queueItemId)
            }
        }

    /**
     * Only the queue item id is passed here, and the short view gets no theme.
     */
    override fun obtainShortLyricFragment(queueItemId: String): Fragment =
        ShortLyricsFragment().apply {
            arguments = Bundle().apply {
                putString("queueItemId", queueItemId)
            }
        }
}
