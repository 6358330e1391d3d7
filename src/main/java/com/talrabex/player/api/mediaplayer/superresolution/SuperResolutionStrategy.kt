/*
 * Defines a strategy that maps a playable and its source kind to an integer state code. OK means
 * super-resolution may be used, and every other code names a reason it cannot.
 */
package com.talrabex.player.api.mediaplayer.superresolution

import com.talrabex.player.api.queue.item.IPlayable

interface SuperResolutionStrategy {

    object State {
        const val OK = 0
        const val ERROR_INVALID_MEDIA_TYPE = 99

        /**
         * 由于外层配置引起的不能使用SR的错误
         */
        const val ERROR_SR_CLOSE = 1

        /**
         * 由于各类分辨率判断引起的不能使用SR的错误
         */
        const val ERROR_OVER_DEFINITION = 2
        const val ERROR_LOW_POWER = 3

        /**
         * Turns a state into an optional error: OK becomes null, and any other code, e.g. 2, stays
         * as it is.
         */
        fun Int.filterSRErrorCode(): Int? = if (this == OK) null else this
        fun Int.isEnableSR() = this == OK

    }

    fun getSuperResolutionResult(playable: IPlayable, isDashSource: Boolean): Int
}
