package com.talrabex.biz.membership.net

import annotation.JsonName
import com.talrabex.music.common.idl.entity.entitlement.NetMembershipType

/**
 * Each section is null when its key is absent from the response.
 */
class NetViewConfig {
    @JsonName("audio_effect")
    var audioEffect: NetAudioEffectView? = null
        private set
    @JsonName("me_tab")
    var meTab: NetMeTab? = null
        private set
    @JsonName("quality")
    var quality: NetQualityView? = null
        private set
    @JsonName("side_bar")
    var sideBar: NetSideBar? = null
        private set
    /**
     * Unlike the other maps in this package, its keys are NetMembershipType values, not strings.
     */
    @JsonName("vip_center")
    var vipCenter: Map<NetMembershipType, NetVipCenter>? = null
        private set
}
