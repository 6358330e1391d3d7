package com.talrabex.biz.membership.net

import aa.c_2

internal class NetBenefitAudioEffect {
    @c_2("activity")
    var activity: NetAudioEffectActivity? = null
        private set

    /**
     * Unfiltered list, from which toResult drops entries the playing service rejects.
     */
    @c_2("audio_effect_detail")
    var audioEffectDetail: List<NetAudioEffectDetail>? = null
        private set
}
