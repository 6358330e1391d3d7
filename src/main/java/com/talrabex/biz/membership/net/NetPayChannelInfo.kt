package com.talrabex.biz.membership.net

import annotation.JsonName
import com.talrabex.music.common.idl.entity.image.NetUrlInfo

/**
 * One payment channel option. All fields are nullable and are set only while decoding.
 */
class NetPayChannelInfo {
    @JsonName("icon_url")
    var iconUrl: NetUrlInfo? = null
        private set
    @JsonName("name")
    var name: String? = null
        private set
    @JsonName("pay_guidance")
    var payAuidance: String? = null
        private set
    @JsonName("pay_channel")
    var payChannel: NetPayChannel? = null
        private set
}
