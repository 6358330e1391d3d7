package com.talrabex.music.common.arch.lifecycle

import aa.JsonName
import com.talrabex.music.common.idl.tea.BaseEvent

/**
 * Mirrors OnboardLaunchEvent with an added duration; isToBackground holds "1" or "0" when built by
 * OnboardLogger.
 */
class OnboardTerminateEvent(
    @field:JsonName("datetime")
    var datetime: Long,
    @field:JsonName("duration")
    var duration: Long,
    @field:JsonName("session_id")
    var sessionId: String,
    @field:JsonName("is_to_background")
    var isToBackground: String,
    @field:JsonName("from_action")
    var fromAction: String,
    /**
     * 外部包名参数，默认空
     */
    @field:JsonName("from_package")
    var fromPackage: String = "",
) : BaseEvent(event = "onboard_terminate")
