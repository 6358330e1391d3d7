/*
 * Reports whether an operation succeeded, with an optional integer error code.
 */
package com.talrabex.player.api.mediaplayer

data class Result(
    val isSuccess: Boolean,
    val errorCode: Int?
)
