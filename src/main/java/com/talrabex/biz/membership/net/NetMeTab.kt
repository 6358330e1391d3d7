/*
 * Holds the banner for the me tab, read from the "banner" key.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName

class NetMeTab {
    @SerializedName("banner")
    var banner: NetBanner? = null
        private set
}
