package com.talrabex.biz.membership.net

import aa.c_2
import com.talrabex.music.common.arch.net.BaseNetResponse

/**
 * toResult reads only viewConfig and audioEffect, so interceptConfig and variables are not used
 * there.
 */
internal class NetGetCommerceViewConfigResponseData : BaseNetResponse() {
    @c_2("audio_effect")
    var audioEffect: NetBenefitAudioEffect? = null
        private set

    @c_2("intercept_config")
    var interceptConfig: NetInterceptConfig? = null
        private set

    /**
     * Keys are free strings, and the map may be null rather than empty.
     */
    @c_2("variables")
    var variables: Map<String, NetVariableTimeRange>? = null
        private set

    @c_2("view_config")
    var viewConfig: NetViewConfig? = null
        private set
}
