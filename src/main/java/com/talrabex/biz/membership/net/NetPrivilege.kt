package com.talrabex.biz.membership.net

import annotation.JsonName
import com.talrabex.music.common.idl.entity.image.NetUrlInfo

/**
 * One privilege entry with an icon and name, both possibly null.
 */
class NetPrivilege {
    @JsonName("icon_url")
    var iconUrl: NetUrlInfo? = null
        private set
    @JsonName("name")
    var name: String? = null
        private set
}
