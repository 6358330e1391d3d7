/*
 * Pairs an audio-effect activity with its list of effect details. NetGetCommerceViewConfigResponse
 * filters that list before handing it on.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName

class NetBenefitAudioEffect {
    @SerializedName("activity")
    var activity: NetAudioEffectActivity? = null
        private set

    @SerializedName("audio_effect_detail")
    var audioEffectDetail: List<NetAudioEffectDetail>? = null
        private set
}
