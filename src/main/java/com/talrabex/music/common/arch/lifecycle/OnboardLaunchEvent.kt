package com.talrabex.music.common.arch.lifecycle

import aa.JsonName
import com.talrabex.music.common.idl.tea.BaseEvent

/**
 * isFromBackground carries "1" or "0" as text when built by OnboardLogger; fromPackage defaults to
 * empty.
 */
class OnboardLaunchEvent(
    @field:JsonName("datetime")
    var datetime: Long,
    @field:JsonName("session_id")
    var sessionId: String,
    @field:JsonName("is_from_background")
    var isFromBackground: String,
    @field:JsonName("from_action")
    var fromAction: String,
    @field:JsonName("from_package")
    var fromPackage: String = "",
) : BaseEvent(event = "onboard_launch")
