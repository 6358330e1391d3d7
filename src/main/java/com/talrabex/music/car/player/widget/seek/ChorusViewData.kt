/*
 * Describes an audition start or end point drawn on the seek bar; only timestamp is required,
 * every other field has a default.
 */
package com.talrabex.music.car.player.widget.seek

import android.graphics.Paint

data class ChorusViewData(
    /**
     * 是否显示成圆形
     */
    val isCircle: Boolean = false,
    /**
     * 圆形的半径
     */
    val radiusDp: Int? = null,
    /**
     * 画笔
     */
    val paint: Paint = Paint(),
    /**
     * 时间戳
     */
    val timestamp: Long,

    /**
     * 是否需要扩大点击范围。
     */
    val needExtentClickRange: Boolean = false,

    /**
     * 上下文，可以塞任意数据
     */
    val context: Any? = null,
)
