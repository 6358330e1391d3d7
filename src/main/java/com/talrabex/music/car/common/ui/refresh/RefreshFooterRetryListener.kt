/*
 * Declares a single callback, onClickRetry, with no arguments and no result.
 */
package com.talrabex.music.car.common.ui.refresh

interface RefreshFooterRetryListener {
    fun onClickRetry()
}
