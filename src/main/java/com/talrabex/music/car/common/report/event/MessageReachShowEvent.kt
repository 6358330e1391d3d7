/*
 * Holds a "message_reach_show" event of four required strings, extending BaseEvent directly so it
 * carries no group fields.
 */
package com.talrabex.music.car.common.report.event

import com.google.gson.annotations.SerializedName

import com.talrabex.music.common.idl.tea.BaseEvent

class MessageReachShowEvent(
    @SerializedName("prompt_type") val promptType: String,
    @SerializedName("display_position") val displayPosition: String,
    @SerializedName("content") val content: String,
    @SerializedName("activate_reason") val activateReason: String
): BaseEvent("message_reach_show")
