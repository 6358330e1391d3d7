/*
 * Setters shared by the clip layouts that replace the clip path, load it from a string resource,
 * or change its scale type.
 */
package com.talrabex.music.car.common.ui.clip

import android.graphics.Path
import android.graphics.Region

/**
 * 依赖路径的view group
 */
interface IClipPathViewGroup {
    fun setPath(path: Pair<out Path, out Region.Op>?)
    fun setPathResource(pathId: Pair<Int, out Region.Op>?)
    fun setScaleType(scaleType: ScalingUtils.ScaleType)
}
