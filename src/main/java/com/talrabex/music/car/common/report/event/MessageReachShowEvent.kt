package com.talrabex.music.car.common.report.event

import serialization.JsonName

import com.talrabex.music.common.idl.tea.BaseEvent

/**
 * All four fields are required non-null strings, and there are no group fields because it extends
 * BaseEvent.
 */
class MessageReachShowEvent(
    @JsonName("prompt_type") val promptType: String,
    @JsonName("display_position") val displayPosition: String,
    @JsonName("content") val content: String,
    @JsonName("activate_reason") val activateReason: String
): BaseEvent("message_reach_show")
