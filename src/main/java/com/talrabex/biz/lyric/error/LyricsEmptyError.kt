package com.talrabex.biz.lyric.error

import com.talrabex.music.common.arch.error.BaseLunaError

/**
 * Every instance carries the fixed code 2101106; message and cause default to null.
 */
class LyricsEmptyError(message: String? = null,cause: Throwable? = null) :
    BaseLunaError(2101106, message, cause)
