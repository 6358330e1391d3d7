/*
 * Helpers for the long-lyrics screen: parsing color strings with a fallback, finding the theme in
 * fragment arguments, and seeking the player. seekToTimeOrOther runs on the player thread and, for
 * preview playback with known bounds, keeps seeks inside the preview window; otherwise it seeks
 * directly and optionally resumes playback.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.ext

import android.graphics.Color
import androidx.annotation.ColorInt
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.lyrics_api.longlyrics.theme.LongLyricsTheme
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.getCurrentPlayable
import com.talrabex.player.api.playercontroller.isPreview
import com.talrabex.player.api.playercontroller.runInPlayerThread

@ColorInt
fun String.getColor(default: Int = Color.WHITE): Int = try {
    Color.parseColor(this)
} catch (e: Exception) {
    default
}

/**
 * Checks this fragment's arguments first, then the parent fragment's, and finally falls back to
 * LongLyricsTheme(0, 0), so the result is never null.
 */
fun BaseFragment.getLyricsTheme() = arguments?.getParcelable<LongLyricsTheme>("key_long_lyrics_data")
    ?: parentFragment?.arguments?.getParcelable<LongLyricsTheme>("key_long_lyrics_data")
    ?: LongLyricsTheme(0, 0)

/**
 * The head case seeks to the given time; the tail case ignores newTime and plays the next item
 * instead.
 */
private fun IPlayerController.handleSeekOutOfPreviewArea(isHead: Boolean, newTime: Long) {
    if (isHead) {
        seekToTime(newTime)
    } else {
        playNext(PlayReason.LongLyricsSeekToTimeAndPlay)
    }
}

fun IPlayerController.seekToTimeOrOther(newTime: Long, autoPlay: Boolean) {
    runInPlayerThread {
        val currentPlayable = it.getCurrentPlayable()
        if (it.isPreview()) {
            val start = currentPlayable?.getPreviewStartTime()?.toLong()
            val end = currentPlayable?.getPreviewEndTime()?.toLong()
            if (start != null && end != null) {

                // With start 30000 and end 60000, newTime 10000 seeks to 30000 and 70000 plays the
                // next item, while 45000 seeks there. Only the in-range case honours autoPlay.
                when {
                    newTime < start -> {
                        handleSeekOutOfPreviewArea(true, start)
                    }
                    newTime > end -> {
                        handleSeekOutOfPreviewArea(false, end)
                    }
                    else -> {

                        it.seekToTime(newTime)
                        if (autoPlay) {
                            it.play(PlayReason.LongLyricsSeekToTimeAndPlay)
                        }
                    }
                }
            } else {
                // Preview playback without both bounds is treated like normal playback.
                it.seekToTime(newTime)
                if (autoPlay) {
                    it.play(PlayReason.LongLyricsSeekToTimeAndPlay)
                }
            }
        } else {
            it.seekToTime(newTime)
            if (autoPlay) {
                it.play(PlayReason.LongLyricsSeekToTimeAndPlay)
            }
        }
    }
}
