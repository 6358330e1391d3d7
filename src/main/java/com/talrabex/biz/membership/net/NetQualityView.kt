package com.talrabex.biz.membership.net

import annotation.JsonName

/**
 * Holds only a banner, which is null when "banner" is absent.
 */
class NetQualityView {
    @JsonName("banner")
    var banner: NetBanner? = null
        private set
}
