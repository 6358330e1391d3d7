/*
 * Serves as the base for named events whose fields Gson writes under snake_case keys; subclasses
 * may override sceneName and requestId, and the transient extras map stays out of Gson output.
 */
package com.talrabex.music.common.idl.tea

import com.google.gson.annotations.SerializedName

abstract class BaseEvent(name: String) {
    /**
     * Read from a monotonic clock at construction, so it is not wall-clock time and only compares
     * within one process run.
     */
    val id: Long = System.nanoTime()
    @SerializedName("event_name")
    val eventName = name
    @SerializedName("scene_name")
    open var sceneName: Scene? = null
    @SerializedName("sub_scene_name")
    var subSceneName: Scene? = null
    @SerializedName("from_page")
    var fromPage: Page? = null
    @SerializedName("request_id")
    open var requestId: String? = null
    @SerializedName("channel")
    var channel: String? = null
    @SerializedName(PAGE)
    var page: Page? = null
    @SerializedName("search_id")
    var searchId: String? = null
    @SerializedName("search_method")
    var searchMethod: String? = null
    @SerializedName("search_session_id")
    var searchSessionId: String? = null

    // 扩展参数
    @Transient
    val extras = mutableMapOf<String, Any>()

    /**
     * Yields just the event name, so logs show no field values.
     */
    override fun toString(): String {
        return eventName
    }

    companion object {
        const val PAGE = "page"
    }
}
