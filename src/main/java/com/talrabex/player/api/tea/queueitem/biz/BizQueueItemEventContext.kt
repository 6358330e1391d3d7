/*
 * Holds the business fields shared by per-queue-item playback events. All of them are nullable and
 * mutable and start as null, and each has a Gson key. Subclasses give the event its name.
 * eventContent turns the whole object, including any subclass properties, into JSON through
 * JSONUtil each time it is read. update makes this context mirror another by copying its fields.
 */
package com.talrabex.player.api.tea.queueitem.biz

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import com.talrabex.player.api.tea.FinishStatus
import com.talrabex.player.api.tea.PlayAction
import com.talrabex.player.api.tea.queueitem.IQueueItemEventContext
import com.talrabex.player.impl.util.JSONUtil

import org.json.JSONObject

@Keep
open class BizQueueItemEventContext : IQueueItemEventContext {
    @SerializedName("play_session_id")
    var playSessionId: String? = null

    @SerializedName("finish_status")
    var finishStatus: FinishStatus? = null

    @SerializedName("is_red_collected")
    var isRedCollected: Int? = null

    @SerializedName("queue_play_count")
    var queuePlayCount: Int? = null

    @SerializedName("queue_play_index")
    var queuePlayIndex: Int? = null

    @SerializedName("media_start_play_mode")
    var mediaStartPlayMode: String? = null

    @SerializedName("play_reason")
    var playReason: String? = null

    @SerializedName("pause_reason")
    var pauseReason: String? = null

    @SerializedName("path_type")
    var pathType: String? = null

    @SerializedName("play_action_type")
    var playActionType: PlayAction? = null

    @SerializedName("media_tag_name")
    var mediaTagName: String? = null

    /**
     * Empty here, so a subclass has to override it to get a usable name, as
     * AudioFinishEventContext does.
     */
    override val eventName: String get() {
        return ""
    }

    /**
     * Builds a new JSONObject on every access, so it always shows the current field values and
     * nothing is cached.
     */
    override val eventContent: JSONObject get() {
        return JSONUtil.toJSONObject(this)
    }

    /**
     * Copies all eleven fields declared in this class, including nulls, so a null in the source
     * clears a value set here. Properties that subclasses add are not copied.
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
