/*
 * Holds the data part of the view config reply: audio effects, intercept conditions, named time
 * ranges and the view config. toResult reads only audioEffect and viewConfig.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetResponse

class NetGetCommerceViewConfigResponseData : BaseNetResponse() {
    @SerializedName("audio_effect")
    var audioEffect: NetBenefitAudioEffect? = null
        private set

    @SerializedName("intercept_config")
    var interceptConfig: NetInterceptConfig? = null
        private set

    /**
     * Keyed by the variable names exactly as the JSON sends them, and each name maps to a
     * NetVariableTimeRange.
     */
    @SerializedName("variables")
    var variables: Map<String, NetVariableTimeRange>? = null
        private set

    @SerializedName("view_config")
    var viewConfig: NetViewConfig? = null
        private set
}
