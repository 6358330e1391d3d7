/*
 * Holds the fields of an onboard_terminate event, serialized by Gson under the SerializedName
 * keys; it matches the launch event and adds a duration.
 */
package com.talrabex.music.common.arch.lifecycle

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.tea.BaseEvent

/**
 * isToBackground holds the string that OnboardLogger.onBoardTerminate derives from its Boolean
 * flag.
 */
class OnboardTerminateEvent(
    @field:SerializedName("datetime")
    var datetime: Long,
    @field:SerializedName("duration")
    var duration: Long,
    @field:SerializedName("session_id")
    var sessionId: String,
    @field:SerializedName("is_to_background")
    var isToBackground: String,
    @field:SerializedName("from_action")
    var fromAction: String,
    /**
     * 外部包名参数，默认空
     */
    @field:SerializedName("from_package")
    var fromPackage: String = "",
) : BaseEvent("onboard_terminate")
