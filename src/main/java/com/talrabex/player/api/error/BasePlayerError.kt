/*
 * Base unchecked player error whose message embeds the code, type and msg, which also stay
 * readable as fields.
 */
package com.talrabex.player.api.error

abstract class BasePlayerError(errorCode: Int, errorType: PlayerErrorType,  msg: String?, cause: Throwable? = null) :
        RuntimeException("errorCode: $errorCode, errorType: $errorType, msg: $msg", cause) {
    val errorCode: Int = errorCode

    val errorType: PlayerErrorType = errorType

    val msg: String? = msg
}
