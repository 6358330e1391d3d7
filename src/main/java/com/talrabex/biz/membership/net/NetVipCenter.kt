/*
 * Text and privilege list shown for one membership type, as stored in NetViewConfig's vipCenter
 * map. All four properties stay null when their keys are absent.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName

class NetVipCenter {
    @SerializedName("description")
    var description: String? = null
        private set
    @SerializedName("privilege_list")
    var privilegeList: List<NetPrivilege>? = null
        private set
    @SerializedName("sub_title")
    var subTitle: String? = null
        private set
    @SerializedName("title")
    var title: String? = null
        private set
}
