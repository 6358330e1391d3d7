/*
 * Whether a request was intercepted, plus an optional error code.
 */
package com.talrabex.player.api.mediaplayer

data class InterceptResult(
    val isIntercepted: Boolean,
    val errorCode: Int? = null
)
