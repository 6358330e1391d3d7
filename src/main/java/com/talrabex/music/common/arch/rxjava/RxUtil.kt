/*
 * Hands out a fresh IoToUiTransformer typed for the caller's stream.
 */
package com.talrabex.music.common.arch.rxjava

object RxUtil {
    fun <T> rxSchedulerHelper(): IoToUiTransformer<T> {
        return IoToUiTransformer()
    }

}
