/*
 * A player error of type VIDEO_STATUS with a caller-given code and message.
 */
package com.talrabex.player.impl.error

import com.talrabex.player.api.error.BasePlayerError
import com.talrabex.player.api.error.PlayerErrorType

internal class VideoStatusError(errorCode: Int, msg: String?) : BasePlayerError(errorCode, PlayerErrorType.VIDEO_STATUS, msg)
