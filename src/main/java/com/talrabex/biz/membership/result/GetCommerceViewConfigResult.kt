/*
 * Result model for the commerce view config, holding a view config and a list of audio effect
 * details; both are nullable, default to null and use snake_case Gson keys.
 */
package com.talrabex.biz.membership.result

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.membership.net.NetAudioEffectDetail
import com.talrabex.biz.membership.net.NetViewConfig
import com.talrabex.music.common.idl.result.BaseResult

class GetCommerceViewConfigResult(
    @SerializedName("view_config")
    val viewConfig: NetViewConfig? = null,
    @SerializedName("audio_effect_detail")
    val audioEffectDetail: List<NetAudioEffectDetail>? = null,
): BaseResult()
