/*
 * The result of an intercept decision: whether to intercept, plus an optional error code.
 */
package com.talrabex.music.car.player.ui.pager

data class ScrollInterceptResult(val intercept: Boolean, val errorCode: Int?)
