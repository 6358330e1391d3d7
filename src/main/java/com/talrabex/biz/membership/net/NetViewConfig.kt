/*
 * Groups view settings for several screens, each parsed by Gson and each null when its key is
 * absent.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.entitlement.NetMembershipType

class NetViewConfig {
    @SerializedName("audio_effect")
    var audioEffect: NetAudioEffectView? = null
        private set
    @SerializedName("me_tab")
    var meTab: NetMeTab? = null
        private set
    @SerializedName("quality")
    var quality: NetQualityView? = null
        private set
    @SerializedName("side_bar")
    var sideBar: NetSideBar? = null
        private set
    /**
     * JSON object keys are strings, so each key must be turned into a NetMembershipType by
     * whatever Gson handles that type with.
     */
    @SerializedName("vip_center")
    var vipCenter: Map<NetMembershipType, NetVipCenter>? = null
        private set
}
