package com.talrabex.music.common.idl.tea

import serialization.JsonName

abstract class BaseEvent(name: String) {
    /**
     * nanoTime is monotonic within this process, not wall-clock time, so ids order events only
     * within one run.
     */
    val id: Long = System.nanoTime()
    @JsonName("event_name")
    val eventName = name
    @JsonName("scene_name")
    open var sceneName: Scene? = null
    @JsonName("sub_scene_name")
    var subSceneName: Scene? = null
    @JsonName("from_page")
    var fromPage: Page? = null
    @JsonName("request_id")
    open var requestId: String? = null
    @JsonName("channel")
    var channel: String? = null
    @JsonName(PAGE)
    var page: Page? = null
    @JsonName("search_id")
    var searchId: String? = null
    @JsonName("search_method")
    var searchMethod: String? = null
    @JsonName("search_session_id")
    var searchSessionId: String? = null

    // 扩展参数
    @Transient
    val extras = mutableMapOf<String, Any>()

    /**
     * Returns just the event name, so logging an event shows none of its fields.
     */
    override fun toString(): String {
        return eventName
    }

    companion object {
        const val PAGE = "page"
    }
}
