package com.talrabex.music.common.arch.webkit.analytics

import serialization.JsonName

import com.talrabex.music.common.idl.tea.BaseEvent

/**
 * WebKit JSB调用事件基类
 * 记录前端与客户端的交互调用
 */
sealed class WebkitJsbEvent(
    eventName: String,
    @field:JsonName("url_path") val urlPath: String
) : BaseEvent(eventName) {

    /**
     * JSB调用事件
     */
    class WebkitJsbCallEvent(
        urlPath: String,
        @field:JsonName("method_name") val methodName: String,
        @field:JsonName("duration") val duration: Long,
        @field:JsonName("success") val success: Boolean,
        @field:JsonName("error_code") val errorCode: Int? = null
    ) : WebkitJsbEvent(
        eventName = "webkit_jsb_call",
        urlPath = urlPath
    )
}
