/*
 * Player error that carries the retriedFailure and canBeSkipped values and whether playback was
 * active before the error. Its type is always UNKNOWN.
 */
package com.talrabex.biz.player.check

import com.talrabex.player.api.error.BasePlayerError
import com.talrabex.player.api.error.PlayerErrorType

class CheckPlayerError(
    errorCode: Int,
    msg: String,
    var retriedFailure: Int,
    var canBeSkipped: Int,
    var isPlayingBeforeError: Boolean)
    : BasePlayerError(
    errorCode = errorCode,
    errorType = PlayerErrorType.UNKNOWN,
    msg = msg
)
