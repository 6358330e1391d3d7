/*
 * Holds a "message_reach_close" event of five required strings, with no group fields, sharing its
 * first four fields with MessageReachShowEvent.
 */
package com.talrabex.music.car.common.report.event

import com.google.gson.annotations.SerializedName

import com.talrabex.music.common.idl.tea.BaseEvent

class MessageReachCloseEvent(
    @SerializedName("prompt_type") val promptType: String,
    @SerializedName("display_position") val displayPosition: String,
    @SerializedName("content") val content: String,
    @SerializedName("activate_reason") val activateReason: String,
    @SerializedName("close_type") val closeType: String
): BaseEvent("message_reach_close")
