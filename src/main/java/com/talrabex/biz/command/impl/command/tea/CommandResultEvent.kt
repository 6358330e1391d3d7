package com.talrabex.biz.command.impl.command.tea

import json.JsonName

import com.talrabex.music.common.idl.tea.BaseEvent

/**
 * Sent as event "ai_control_result"; each field is written under its snake_case JsonName, so
 * renaming a property keeps the key.
 */
class CommandResultEvent(
    textInfo: String,
    status: String,
    command: String,
    errorInfo: String
) : BaseEvent("ai_control_result") {

    @JsonName("text_info")
    var textInfo: String = textInfo

    @JsonName("status")
    var status: String = status

    @JsonName("command")
    var command: String = command

    @JsonName("error_info")
    var errorInfo: String = errorInfo
}
