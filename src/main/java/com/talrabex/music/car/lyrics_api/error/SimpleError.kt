package com.talrabex.music.car.lyrics_api.error

/**
 * 简单错误类，用于直接描述错误，不用判断cause是否为null
 */
open class SimpleError(
    code: Int,
    message: String? = null,
    cause: Throwable? = null,
    errorType: String = DEFAULT_ERROR_TYPE
) : BaseLunaError(code, message, cause, errorType)
