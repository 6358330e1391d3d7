package com.talrabex.music.car.player.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.talrabex.music.car.player.ui.R
import com.talrabex.music.service.core.log.CubeLogger

/**
 * Favourite button of the play page: the Lottie animation runs forward to collect and backward to
 * uncollect; the callback hears which one ended.
 */
class FavoriteAnimatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    interface LottieAnimatorCallback {
        fun onLottieAnimEnd(isPlayingAnim: Boolean)
    }

    companion object {
        private const val TAG = "FavoriteAnimatorView"
    }

    private var lottieAnimatorCallback: LottieAnimatorCallback? = null

    /**
     * True while the collect animation runs, false while the uncollect one runs.
     */
    private var isPlayingCollectAnim = false

    init {
        setFailureListener { CubeLogger.e(TAG, "load favorite animation failed", it) }
        setAnimation(R.raw.player_favorite_dsp)
        addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                lottieAnimatorCallback?.onLottieAnimEnd(isPlayingCollectAnim)
            }
        })
    }

    fun setLottieAnimatorCallback(callback: LottieAnimatorCallback?) {
        lottieAnimatorCallback = callback
    }

    /**
     * Plays the collect animation when isCollect is true, else the uncollect one. Without a loaded
     * animation, or while the drawable is not visible (Lottie would hold the play until it is, so
     * no end would come), the result is reported at once.
     */
    fun playCollectLottieAnim(isCollect: Boolean) {
        if (isAnimating) return
        isPlayingCollectAnim = isCollect
        if (composition == null || drawable?.isVisible != true) {
            lottieAnimatorCallback?.onLottieAnimEnd(isCollect)
            return
        }
        speed = if (isCollect) 1f else -1f
        progress = if (isCollect) 0f else 1f
        playAnimation()
    }

    /**
     * Shows the end frame for a collected song and the first frame otherwise.
     */
    fun updateCollectLottieShowFrame(isCollect: Boolean) {
        if (isAnimating) return
        progress = if (isCollect) 1f else 0f
    }
}
