/*
 * Carries only the quality benefit, read from the "quality" key.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName

class NetBenefitBaseInfo {
    @SerializedName("quality")
    var quality: NetBenefitQuality? = null
        private set
}
