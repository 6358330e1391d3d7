/*
 * Side bar settings holding a single banner, which is null when absent.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName

class NetSideBar {
    @SerializedName("banner")
    var banner: NetBanner? = null
        private set
}
