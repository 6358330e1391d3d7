/*
 * Event named "ai_control_result" that reports one command's outcome; each constructor argument is
 * copied into a mutable property whose Gson name is the snake_case key on it.
 */
package com.talrabex.biz.command.impl.command.tea

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.tea.BaseEvent

class CommandResultEvent(
    textInfo: String,
    status: String,
    command: String,
    errorInfo: String
) : BaseEvent("ai_control_result") {

    @SerializedName("text_info")
    var textInfo: String = textInfo

    @SerializedName("status")
    var status: String = status

    @SerializedName("command")
    var command: String = command

    @SerializedName("error_info")
    var errorInfo: String = errorInfo
}
