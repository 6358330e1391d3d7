/*
 * Profile authorization failure that passes code, message, cause and type to BaseLunaError.
 */
package com.talrabex.biz.profile.error

import com.talrabex.music.common.arch.error.BaseLunaError

class ProfileAuthorizationError(
    code: Int,
    msg: String? = null,
    origin: Throwable? = null,
    errorType: String = "unknown"
) : BaseLunaError(code, msg, origin, errorType)
