package com.talrabex.biz.membership.net

import aa.c_2

/**
 * Holds only quality, and each level of nesting may be null.
 */
internal class NetBenefitBaseInfo {
    @c_2("quality")
    var quality: NetBenefitQuality? = null
        private set
}
