package com.talrabex.music.common.idl.entity.feed.extra

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.tea.Scene

/**
 * All fields are mutable and default to null, so an instance can start empty; JSON keys come only
 * from SerializedName.
 */
data class NetMediaPlayInfo(
    @field:SerializedName("sid") var recoSessionId: String? = null,
    @field:SerializedName("rid") var requestId: String? = null,
    @field:SerializedName("s_n") var sceneName: Scene? = null,
    @field:SerializedName("s_s_n") var subSceneName: String? = null,
    @field:SerializedName("q_t") var queueType: String? = null,
    @field:SerializedName("s_ts") var startTimestamp: Long? = null,
    @field:SerializedName("f_p_t_a") var foregroundPlayTimeAll: Long? = null,
    @field:SerializedName("b_p_t_a") var backgroundPlayTimeAll: Long? = null,
    @field:SerializedName("a_s") var actionMask: Long? = null,
)
