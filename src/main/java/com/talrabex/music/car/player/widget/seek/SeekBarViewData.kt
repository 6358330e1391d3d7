/*
 * Mutable snapshot of seek bar state, handed to listeners on stop and click, holding duration,
 * progress values and optional audition start and end markers.
 */
package com.talrabex.music.car.player.widget.seek

import android.annotation.SuppressLint

@SuppressLint("CI_Kotlin_Data_Class_No_Var")
data class SeekBarViewData(
    // 歌曲总长
    var duration: Long,
    // 是否只显示可试听区域
    var onlyShowChorusArea: Boolean = false,
    // 试听起始ViewData
    var startAuditionViewData: ChorusViewData? = null,
    // 试听结束ViewData
    var endAuditionViewData: ChorusViewData? = null,
    // 是否可以seek
    var canSeek: Boolean,
    // 当前播放进度
    var progressPercent: Float,
    // 缓冲进度
    var secondaryProgressPercent: Float
)
