package com.talrabex.biz.membership.result

import aa.c_2
import com.talrabex.biz.membership.net.NetAudioEffectDetail
import com.talrabex.biz.membership.net.NetViewConfig
import com.talrabex.music.common.idl.result.BaseResult

/**
 * Both fields are nullable and default to null, so callers must handle their absence.
 */
class GetCommerceViewConfigResult(
    @c_2("view_config")
    val viewConfig: NetViewConfig? = null,
    @c_2("audio_effect_detail")
    val audioEffectDetail: List<NetAudioEffectDetail>? = null,
): BaseResult()
