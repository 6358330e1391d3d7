package com.talrabex.music.common.idl.entity.video

import json.JsonName
import com.talrabex.music.common.idl.entity.limiter.NetOperateLimit
import com.talrabex.music.common.idl.entity.media.NetItemName

class NetVideoBaseInfo {
    @JsonName("title")
    val title: String? = null

    @JsonName("limiter")
    val limiter: NetOperateLimit? = null

    @JsonName("item_media_type")
    val itemMediaType: Int? = null

    /**
     * NetVideo equality and hashing depend only on this field.
     */
    @JsonName("video_id")
    val videoId: String? = null

    /**
     * Height and width arrive as strings, so they must be parsed before any arithmetic.
     */
    @JsonName("height")
    val height: String? = null

    @JsonName("width")
    val width: String? = null

    @JsonName("vid")
    val vid: String? = null

    @JsonName("duration_ms")
    val durationMs: Long? = null

    @JsonName("item_type")
    var itemType: NetItemName? = null
}
