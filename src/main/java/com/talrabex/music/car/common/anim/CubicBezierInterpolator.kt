package com.talrabex.music.car.common.anim

import android.view.animation.Interpolator
import android.view.animation.PathInterpolator

/**
 * Cubic bezier easing from (0,0) to (1,1) through the control points (x1,y1) and (x2,y2), or
 * one of the preset curves by number.
 */
class CubicBezierInterpolator(x1: Float, y1: Float, x2: Float, y2: Float) : Interpolator {

    private val mPath = PathInterpolator(x1, y1, x2, y2)

    constructor(preset: Int) : this(
        PRESETS.getValue(preset)[0], PRESETS.getValue(preset)[1],
        PRESETS.getValue(preset)[2], PRESETS.getValue(preset)[3]
    )

    override fun getInterpolation(input: Float): Float = mPath.getInterpolation(input)

    companion object {
        /**
         * Preset curves by the number their callers pass: 0 and 23 decelerate (seek progress,
         * seek bar growing), 24 accelerates (seek bar shrinking), 6 eases out (popups coming in),
         * 19 is the standard in-and-out curve (pager settling), 25 eases in and out (loading
         * motion).
         */
        private val PRESETS = mapOf(
            0 to floatArrayOf(0f, 0f, 0.2f, 1f),
            6 to floatArrayOf(0.25f, 0.1f, 0.25f, 1f),
            19 to floatArrayOf(0.4f, 0f, 0.2f, 1f),
            23 to floatArrayOf(0f, 0f, 0.2f, 1f),
            24 to floatArrayOf(0.4f, 0f, 1f, 1f),
            25 to floatArrayOf(0.42f, 0f, 0.58f, 1f),
        )
    }
}
