package com.talrabex.music.common.arch.webkit.analytics

import com.google.gson.annotations.SerializedName

import com.talrabex.music.common.idl.tea.BaseEvent

/**
 * WebKit JSB调用事件基类
 * 记录前端与客户端的交互调用
 */
sealed class WebkitJsbEvent(
    eventName: String,
    @field:SerializedName("url_path") val urlPath: String
) : BaseEvent(eventName) {

    /**
     * JSB调用事件
     */
    class WebkitJsbCallEvent(
        urlPath: String,
        @field:SerializedName("method_name") val methodName: String,
        @field:SerializedName("duration") val duration: Long,
        @field:SerializedName("success") val success: Boolean,
        @field:SerializedName("error_code") val errorCode: Int? = null
    ) : WebkitJsbEvent(
        eventName = "webkit_jsb_call",
        urlPath = urlPath
    )
}
