package com.talrabex.biz.membership.net

import annotation.JsonName

class NetVipCenter {
    @JsonName("description")
    var description: String? = null
        private set
    /**
     * Null when absent. An empty JSON array decodes to an empty list.
     */
    @JsonName("privilege_list")
    var privilegeList: List<NetPrivilege>? = null
        private set
    @JsonName("sub_title")
    var subTitle: String? = null
        private set
    @JsonName("title")
    var title: String? = null
        private set
}
