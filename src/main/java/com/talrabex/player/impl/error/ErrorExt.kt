/*
 * Extensions that turn an engine Error into a player error, or into a one-line readable message
 * for logs.
 */
package com.talrabex.player.impl.error

import com.talrabex.player.api.error.BasePlayerError
import com.ss.ttvideoengine.utils.Error

internal fun Error.toPlayError(): BasePlayerError = TTVideoEngineError(code, type, description)

internal fun Error.toReadableMsg(): String {
    val isExpire = this.isExpiredError()
    val errorInfo = EngineErrorCodeMap.getErrorInfo(code)
    // If the code map has no entry for this code, errorMean prints as null instead of failing.
    return "errorCode: $code, errorInfo: ${errorInfo?.errorMean}, isExpire: $isExpire"
}

/**
 * A null receiver gives false, and both code and internalCode must match for true.
 */
internal fun Error?.isExpiredError(): Boolean = this != null && this.code == -9990 && this.internalCode == 50401
