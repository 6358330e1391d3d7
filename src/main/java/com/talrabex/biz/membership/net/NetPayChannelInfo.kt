/*
 * Describes one pay channel in an offer's supported list: its display name, icon, guidance text
 * and channel code.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.image.NetUrlInfo

class NetPayChannelInfo {
    @SerializedName("icon_url")
    var iconUrl: NetUrlInfo? = null
        private set
    @SerializedName("name")
    var name: String? = null
        private set
    @SerializedName("pay_guidance")
    var payAuidance: String? = null
        private set
    /**
     * With NetPayChannelAdapter registered, a code that has no constant reads as null, the same as
     * a missing key.
     */
    @SerializedName("pay_channel")
    var payChannel: NetPayChannel? = null
        private set
}
