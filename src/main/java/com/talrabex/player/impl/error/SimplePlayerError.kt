/*
 * A general player error that passes its code, type, message and cause straight to
 * BasePlayerError.
 */
package com.talrabex.player.impl.error

import com.talrabex.player.api.error.BasePlayerError
import com.talrabex.player.api.error.PlayerErrorType

/**
 * Type defaults to UNKNOWN, and message and cause default to null.
 */
internal class SimplePlayerError(
    errorCode: Int,
    errorType: PlayerErrorType = PlayerErrorType.UNKNOWN,
    msg: String? = null,
    cause: Throwable? = null
) : BasePlayerError(errorCode, errorType, msg, cause)
