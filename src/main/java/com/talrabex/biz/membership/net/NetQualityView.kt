/*
 * Quality view settings, holding only a banner that is null when its key is absent.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName

class NetQualityView {
    @SerializedName("banner")
    var banner: NetBanner? = null
        private set
}
