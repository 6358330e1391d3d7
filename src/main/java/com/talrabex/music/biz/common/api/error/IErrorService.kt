/*
 * Contract for turning any Throwable into an ILunaError.
 */
package com.talrabex.music.biz.common.api.error

import com.talrabex.music.common.idl.error.ILunaError

interface IErrorService {
    /**
     * 将错误转化为 LunaError
     */
    fun toLunaError(error: Throwable): ILunaError
}
