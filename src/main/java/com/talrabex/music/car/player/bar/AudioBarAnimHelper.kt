package com.talrabex.music.car.player.bar

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.talrabex.music.car.adaption.gateway.north.PlatformConfigManager

/**
 * 功能: 管理播放栏视图的旋转动画。
 *
 */
class AudioBarAnimHelper {

    companion object {
        private const val TAG = "AudioBarAnimHelper"

        /**
         * This is read once per process and shared by all helpers. When it is false, init never
         * creates an animator, so every call does nothing.
         */
        private val enableAnim by lazy {
            PlatformConfigManager.enableAnimation()
        }
    }

    private var anim: ObjectAnimator? = null


    private fun createAnim(animView: View): ObjectAnimator {
        return ObjectAnimator.ofFloat(animView, "rotation", 0f, 360f).apply {
            duration = 8000 // Controls the speed. Adjust if it's too fast or too slow.
            interpolator = LinearInterpolator() // Keeps the animation running at a constant speed.
            repeatCount = ObjectAnimator.INFINITE // Allows the rotation to loop continuously.
            repeatMode = ObjectAnimator.RESTART // Makes the rotation restart from 0° rather than going back.
        }
    }

    fun init(animView: View) {
        if (!enableAnim) {
            return
        }
        anim = createAnim(animView)
    }

    fun onPlayStateChange(isPlaying: Boolean) {
        if (!enableAnim) {
            return
        }
        anim?.apply {
            if (isPlaying) {
                //execute animation play command
                if (!isStarted) {
                    start()
                } else {
                    resume()
                }
            } else {
                pause()
            }
        }
    }

    /**
     * Cancel before dropping the reference, or the infinite animator keeps running on the view.
     */
    fun release() {
        anim?.cancel()
        anim = null
    }
}
