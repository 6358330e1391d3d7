/*
 * Holds the max_level value, which Gson parses as NetQualityLevel.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName

class NetBenefitQuality {
    @SerializedName("max_level")
    var maxLevel: NetQualityLevel? = null
        private set
}
