package com.talrabex.music.common.idl.entity.feed.extra

import json.JsonName
import com.talrabex.music.common.idl.tea.Scene

/**
 * All fields are mutable and default to null, so an instance can start empty; JSON keys come only
 * from JsonName.
 */
data class NetMediaPlayInfo(
    @field:JsonName("sid") var recoSessionId: String? = null,
    @field:JsonName("rid") var requestId: String? = null,
    @field:JsonName("s_n") var sceneName: Scene? = null,
    @field:JsonName("s_s_n") var subSceneName: String? = null,
    @field:JsonName("q_t") var queueType: String? = null,
    @field:JsonName("s_ts") var startTimestamp: Long? = null,
    @field:JsonName("f_p_t_a") var foregroundPlayTimeAll: Long? = null,
    @field:JsonName("b_p_t_a") var backgroundPlayTimeAll: Long? = null,
    @field:JsonName("a_s") var actionMask: Long? = null,
)
