/*
 * Singleton exposing the toLunaError extension through the error service interface, turning any
 * Throwable into an ILunaError.
 */
package com.talrabex.music.biz.common.impl.error

import com.talrabex.music.biz.common.api.error.IErrorService
import com.talrabex.music.common.arch.error.toLunaError
import com.talrabex.music.common.idl.error.ILunaError

internal object ErrorService : IErrorService {
    override fun toLunaError(error: Throwable): ILunaError {
        return error.toLunaError()
    }
}
