/*
 * Holds one sentence, its unplayed and playing colours, the playback position and the play state
 * for LyricTextView.
 */
package com.talrabex.biz.playing.lyrics.view

import androidx.annotation.ColorInt
import com.talrabex.biz.playing.lyrics.Sentence

data class LyricTextViewData(
    val sentence: Sentence,
    @ColorInt val notPlayTextColor: Int,
    @ColorInt val playTextColor: Int,
    val currentPlaybackTime: Long,
    val isPlaying: Boolean,
)
