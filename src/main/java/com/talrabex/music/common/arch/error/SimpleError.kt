/*
 * Concrete, open BaseLunaError built from a code, an optional message, a cause and a type.
 */
package com.talrabex.music.common.arch.error

open class SimpleError(
    code: Int,
    message: String? = null,
    cause: Throwable? = null,
    errorType: String = "unknown"
) : BaseLunaError(code, message, cause, errorType)
