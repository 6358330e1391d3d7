/*
 * Gson model of one video as the server sends it, split into nested sections for base data,
 * display, stats, user state, player, risk and extra info, each of which may be null. Equality and
 * hashing look only at baseInfo.videoId, so hash-based collections treat two payloads with the
 * same video id as one entry.
 */
package com.talrabex.music.common.idl.entity.video

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.player.NetPlayerInfo
import com.talrabex.music.common.idl.entity.risk.NetMediaStatus
import com.talrabex.music.common.idl.entity.risk.NetRiskInfo
import com.talrabex.music.common.idl.entity.state.NetUserMediaState
import com.talrabex.music.common.idl.entity.track.NetActionContext
import com.talrabex.music.common.idl.entity.track.NetExtraInfo
import com.talrabex.music.common.idl.entity.track.NetRelatedInfo

class NetVideo {
    @SerializedName("related_info")
    val relatedInfo: NetRelatedInfo? = null

    @SerializedName("action_context")
    val actionContext: NetActionContext? = null

    @SerializedName("base_info")
    val baseInfo: NetVideoBaseInfo? = null

    @SerializedName("display_info")
    val displayInfo: NetVideoDisplayInfo? = null

    @SerializedName("media_stats")
    val mediaStats: NetMediaStatus? = null

    @SerializedName("media_state")
    val userMediaState: NetUserMediaState? = null

    @SerializedName("player_info")
    val playerInfo: NetPlayerInfo? = null

    @SerializedName("extra_info")
    val extraInfo: NetExtraInfo? = null

    @SerializedName("risk_info")
    val riskInfo: NetRiskInfo? = null

    /**
     * A missing baseInfo or videoId hashes to 0, because Kotlin's hashCode on a null receiver
     * yields 0.
     */
    override fun hashCode(): Int {
        return baseInfo?.videoId.hashCode()
    }

    /**
     * Two videos that both lack a video id compare equal here, which agrees with both hashing to
     * 0.
     */
    override fun equals(other: Any?): Boolean {
        return other is NetVideo && (this === other || baseInfo?.videoId == other.baseInfo?.videoId)
    }
}
