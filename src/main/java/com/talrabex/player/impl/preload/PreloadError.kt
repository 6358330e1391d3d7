/*
 * Adapts a video engine Error into a BasePlayerError, reusing its code and description.
 */
package com.talrabex.player.impl.preload

import com.talrabex.player.api.error.BasePlayerError
import com.talrabex.player.api.error.PlayerErrorType
import com.ss.ttvideoengine.utils.Error

class PreloadError(private val mError: Error)
    : BasePlayerError(
    mError.code,
    PlayerErrorType.UNKNOWN,
    mError.description
) {
    override fun toString(): String {
        // Prefixes the engine's own error type, because the base type passed above is always
        // UNKNOWN.
        return "type: ${mError.type}, ${super.toString()}"
    }
}
