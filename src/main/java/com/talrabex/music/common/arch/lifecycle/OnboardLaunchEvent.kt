/*
 * Holds the fields of an onboard_launch event; the SerializedName annotations on the backing
 * fields set the JSON keys Gson uses.
 */
package com.talrabex.music.common.arch.lifecycle

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.tea.BaseEvent

/**
 * isFromBackground is a string, filled by OnboardLogger from a Boolean flag; fromPackage defaults
 * to empty.
 */
class OnboardLaunchEvent(
    @field:SerializedName("datetime")
    var datetime: Long,
    @field:SerializedName("session_id")
    var sessionId: String,
    @field:SerializedName("is_from_background")
    var isFromBackground: String,
    @field:SerializedName("from_action")
    var fromAction: String,
    @field:SerializedName("from_package")
    var fromPackage: String = "",
) : BaseEvent("onboard_launch")
