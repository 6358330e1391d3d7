/*
 * Holds one optional NetBanner, read from the "banner" key.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName

class NetAudioEffectView {
    @SerializedName("banner")
    var banner: NetBanner? = null
        private set
}
