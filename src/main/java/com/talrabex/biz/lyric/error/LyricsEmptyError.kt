/*
 * An error that carries the fixed code ClientError.LYRICS_EMPTY_ERROR and passes its optional
 * message and cause to BaseLunaError.
 */
package com.talrabex.biz.lyric.error

import com.talrabex.music.common.arch.error.BaseLunaError
import com.talrabex.music.common.idl.error.code.ClientError

class LyricsEmptyError(message: String? = null,cause: Throwable? = null) :
    BaseLunaError(ClientError.LYRICS_EMPTY_ERROR, message, cause)
