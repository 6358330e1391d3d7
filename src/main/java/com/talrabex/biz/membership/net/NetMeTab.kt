package com.talrabex.biz.membership.net

import aa.c_2

/**
 * Uses the same NetBanner shape as NetAudioEffectView.
 */
internal class NetMeTab {
    @c_2("banner")
    var banner: NetBanner? = null
        private set
}
