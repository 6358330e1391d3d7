/*
 * One privilege entry, an icon and a name, as held in NetVipCenter's list. Both stay null when
 * absent.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.image.NetUrlInfo

class NetPrivilege {
    @SerializedName("icon_url")
    var iconUrl: NetUrlInfo? = null
        private set
    @SerializedName("name")
    var name: String? = null
        private set
}
