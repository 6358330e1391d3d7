package com.talrabex.biz.membership.net

import aa.c_2

internal class NetBenefitQuality {
    /**
     * Stays null when absent, since nothing here supplies a default level.
     */
    @c_2("max_level")
    var maxLevel: NetQualityLevel? = null
        private set
}
