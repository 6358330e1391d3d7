/*
 * Single-method hook that a caller can use to veto a seek.
 */
package com.talrabex.music.car.player.widget.seek

interface ISeekInterceptor {
    /**
     * 返回true代表拦截本次seek
     */
    fun onInterceptSeek(): Boolean
}
