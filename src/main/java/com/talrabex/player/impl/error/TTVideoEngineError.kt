/*
 * Wraps an engine error, keeping the raw engine code and type and tagging it with the ENGINE type.
 */
package com.talrabex.player.impl.error

import com.talrabex.player.api.error.BasePlayerError
import com.talrabex.player.api.error.PlayerErrorType

internal class TTVideoEngineError(
        val engineErrorCode: Int,
        val engineErrorType: Int,
        msg: String?
) : BasePlayerError(engineErrorCode, PlayerErrorType.ENGINE, msg)
