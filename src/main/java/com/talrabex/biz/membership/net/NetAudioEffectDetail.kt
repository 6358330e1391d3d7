package com.talrabex.biz.membership.net

import aa.c_2
import com.talrabex.music.common.idl.entity.entitlement.NetMembershipType

/**
 * key is what NetGetCommerceViewConfigResponse passes to isValidAudioEffect when filtering these
 * details.
 */
internal class NetAudioEffectDetail {
    @c_2("desc")
    var desc: String? = null
        private set

    @c_2("expire_time")
    var expireTime: Long? = null
        private set

    @c_2("key")
    var key: String? = null
        private set

    @c_2("name")
    var name: String? = null
        private set

    @c_2("stage")
    var stage: NetMembershipType? = null
        private set
}
