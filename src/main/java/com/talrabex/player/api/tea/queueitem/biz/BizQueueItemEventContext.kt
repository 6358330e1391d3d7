package com.talrabex.player.api.tea.queueitem.biz

import json.JsonName

import androidx.annotation.Keep

import com.talrabex.player.api.tea.FinishStatus
import com.talrabex.player.api.tea.PlayAction
import com.talrabex.player.api.tea.queueitem.IQueueItemEventContext
import com.talrabex.player.impl.util.JSONUtil

import org.json.JSONObject

@Keep
open class BizQueueItemEventContext : IQueueItemEventContext {
    @JsonName("play_session_id")
    var playSessionId: String? = null

    @JsonName("finish_status")
    var finishStatus: FinishStatus? = null

    @JsonName("is_red_collected")
    var isRedCollected: Int? = null

    @JsonName("queue_play_count")
    var queuePlayCount: Int? = null

    @JsonName("queue_play_index")
    var queuePlayIndex: Int? = null

    @JsonName("media_start_play_mode")
    var mediaStartPlayMode: String? = null

    @JsonName("play_reason")
    var playReason: String? = null

    @JsonName("pause_reason")
    var pauseReason: String? = null

    @JsonName("path_type")
    var pathType: String? = null

    @JsonName("play_action_type")
    var playActionType: PlayAction? = null

    @JsonName("media_tag_name")
    var mediaTagName: String? = null

    /**
     * Empty name here; the finish contexts override this with their own event name.
     */
    override fun getEventName(): String {
        return ""
    }

    override fun getEventContent(): JSONObject {
        return JSONUtil.toJSONObject(this)
    }

    /**
     * Copies every field, nulls included, so a null in context clears the value here. Only fields
     * declared in this class are copied; subclass fields stay as they were.
     */
    fun update(context: BizQueueItemEventContext) {
        playSessionId = context.playSessionId
        finishStatus = context.finishStatus
        isRedCollected = context.isRedCollected
        queuePlayCount = context.queuePlayCount
        queuePlayIndex = context.queuePlayIndex
        mediaStartPlayMode = context.mediaStartPlayMode
        playReason = context.playReason
        pauseReason = context.pauseReason
        pathType = context.pathType
        playActionType = context.playActionType
        mediaTagName = context.mediaTagName
    }

}
