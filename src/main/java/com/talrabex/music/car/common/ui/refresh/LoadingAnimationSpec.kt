/*
 * Computes one loading dot's position over time: a fixed X taken from its index, and a Y that
 * rises and falls in a repeating cycle after start(). Y is read from the elapsed real-time clock
 * on each getPointY() call. LoadingAnimationView creates one per dot and calls start(), end() and
 * the getters.
 */
package com.talrabex.music.car.common.ui.refresh

import android.os.SystemClock
import com.talrabex.music.car.common.anim.CubicBezierInterpolator

/**
 * 加载动画。
 */
class LoadingAnimationSpec(private val mPosition: Int) {
    private val mCenterX: Float
    private val mCenterY: Float
    private var mRadius: Float = LoadingAnimationView.DOT_RADIUS
    private var mMotionRange: Float = LoadingAnimationView.MOTION_RANGE
    /**
     * Staggers the dots by half the delay per index: 0, 150 and 300 ms for indexes 0, 1 and 2.
     */
    private val mStartDelayTime = (ANIMATION_DELAY_DURATION * mPosition) / 2
    private var mStartTime: Long = 0
    private var mIsStart: Boolean = false
    private val mCubicBezierInterpolator: CubicBezierInterpolator =
        CubicBezierInterpolator(25)

    init {
        mCenterY = mRadius + mMotionRange
        // Centres are 4 radii apart, starting one radius in: r, 5r and 9r for indexes 0 to 2.
        mCenterX = mRadius * (mPosition * 4 + 1)
    }

    private fun getMotionDis(): Float {
        var motionUint: Float = 0.0F
        if (!mIsStart){
            return motionUint
        }
        val time = SystemClock.elapsedRealtime() - mStartTime - mStartDelayTime

        if (time < 0){
            return motionUint
        }

        // 每个周期：先上升 ANIMATION_DURATION，再回落 ANIMATION_DURATION，其余时间静止
        val realTime = time % TOTAL_ANIMATION_DURATION
        // A tick at exactly 300 ms takes this first branch and gives 1. From 601 to 899 ms neither
        // branch matches, so the dot rests at 0.
        if (realTime in (0 .. ANIMATION_DURATION)){
            motionUint = realTime.toFloat() / ANIMATION_DURATION
        } else if (realTime in (ANIMATION_DURATION .. ANIMATION_DURATION * 2)) {
            motionUint = (ANIMATION_DURATION * 2 - realTime).toFloat() / ANIMATION_DURATION
        }

        return mCubicBezierInterpolator.getInterpolation(motionUint) * mMotionRange
    }

    fun end() {
        mIsStart = false
    }

    fun getPointX(): Float {
        return mCenterX
    }

    fun getPointY(): Float {
        return mCenterY - getMotionDis()
    }

    fun getRadius(): Float {
        return mRadius
    }

    fun start() {
        mIsStart = true
        mStartTime = SystemClock.elapsedRealtime()
    }

    companion object {
        private const val ANIMATION_DURATION = 300L
        private const val ANIMATION_DELAY_DURATION = 300L
        private const val TOTAL_ANIMATION_DURATION = ANIMATION_DURATION * 3
    }

}
