package com.talrabex.biz.membership.net

import annotation.JsonName

/**
 * Its only field is a banner, left null if "banner" is missing.
 */
class NetSideBar {
    @JsonName("banner")
    var banner: NetBanner? = null
        private set
}
