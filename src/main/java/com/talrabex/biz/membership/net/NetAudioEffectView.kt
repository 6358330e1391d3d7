package com.talrabex.biz.membership.net

import aa.c_2

/**
 * Wraps one nullable banner and nothing else.
 */
internal class NetAudioEffectView {
    @c_2("banner")
    var banner: NetBanner? = null
        private set
}
