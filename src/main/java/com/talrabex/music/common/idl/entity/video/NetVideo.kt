package com.talrabex.music.common.idl.entity.video

import json.JsonName
import com.talrabex.music.common.idl.entity.player.NetPlayerInfo
import com.talrabex.music.common.idl.entity.risk.NetMediaStatus
import com.talrabex.music.common.idl.entity.risk.NetRiskInfo
import com.talrabex.music.common.idl.entity.state.NetUserMediaState
import com.talrabex.music.common.idl.entity.track.NetActionContext
import com.talrabex.music.common.idl.entity.track.NetExtraInfo
import com.talrabex.music.common.idl.entity.track.NetRelatedInfo

class NetVideo {
    @JsonName("related_info")
    val relatedInfo: NetRelatedInfo? = null

    @JsonName("action_context")
    val actionContext: NetActionContext? = null

    @JsonName("base_info")
    val baseInfo: NetVideoBaseInfo? = null

    @JsonName("display_info")
    val displayInfo: NetVideoDisplayInfo? = null

    @JsonName("media_stats")
    val mediaStats: NetMediaStatus? = null

    @JsonName("media_state")
    val userMediaState: NetUserMediaState? = null

    @JsonName("player_info")
    val playerInfo: NetPlayerInfo? = null

    @JsonName("extra_info")
    val extraInfo: NetExtraInfo? = null

    @JsonName("risk_info")
    val riskInfo: NetRiskInfo? = null

    /**
     * Keeps hashCode consistent with equals: only the video id counts, and a missing baseInfo or
     * videoId hashes to 0.
     */
    override fun hashCode(): Int {
        return baseInfo?.videoId.hashCode()
    }

    /**
     * Videos with matching ids are equal even if every other field differs. All videos with no id
     * compare equal to each other.
     */
    override fun equals(other: Any?): Boolean {
        return other is NetVideo && (this === other || baseInfo?.videoId == other.baseInfo?.videoId)
    }
}
