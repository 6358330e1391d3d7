package com.talrabex.music.car.common.report.event

import serialization.JsonName

import com.talrabex.music.common.idl.tea.BaseEvent

/**
 * Same four fields as MessageReachShowEvent plus close_type, and all are required and immutable.
 */
class MessageReachCloseEvent(
    @JsonName("prompt_type") val promptType: String,
    @JsonName("display_position") val displayPosition: String,
    @JsonName("content") val content: String,
    @JsonName("activate_reason") val activateReason: String,
    @JsonName("close_type") val closeType: String
): BaseEvent("message_reach_close")
