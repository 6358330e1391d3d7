/*
 * Gson model of a video's core fields; videoId is the only key NetVideo uses for equality and
 * hashing.
 */
package com.talrabex.music.common.idl.entity.video

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.limiter.NetOperateLimit
import com.talrabex.music.common.idl.entity.media.NetItemName

class NetVideoBaseInfo {
    @SerializedName("title")
    val title: String? = null

    @SerializedName("limiter")
    val limiter: NetOperateLimit? = null

    @SerializedName("item_media_type")
    val itemMediaType: Int? = null

    @SerializedName("video_id")
    val videoId: String? = null

    /**
     * Height and width arrive as strings, so they have to be parsed before any numeric use.
     */
    @SerializedName("height")
    val height: String? = null

    @SerializedName("width")
    val width: String? = null

    @SerializedName("vid")
    val vid: String? = null

    @SerializedName("duration_ms")
    val durationMs: Long? = null

    /**
     * Unlike the other fields this one is a var, so it can be reassigned after parsing.
     */
    @SerializedName("item_type")
    var itemType: NetItemName? = null
}
