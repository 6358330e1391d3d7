/*
 * Describes one audio effect as the server sends it: a key, a name, a description, an expiry time
 * and a stage.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.entitlement.NetMembershipType

class NetAudioEffectDetail {
    @SerializedName("desc")
    var desc: String? = null
        private set

    @SerializedName("expire_time")
    var expireTime: Long? = null
        private set

    @SerializedName("key")
    var key: String? = null
        private set

    @SerializedName("name")
    var name: String? = null
        private set

    /**
     * Reuses the entitlement NetMembershipType, which is the same type NetMembership uses for its
     * membership fields.
     */
    @SerializedName("stage")
    var stage: NetMembershipType? = null
        private set
}
