package com.talrabex.biz.membership.net

import aa.c_2

/**
 * Used by both NetAudioEffectView and NetMeTab, and every field is an optional string.
 */
internal class NetBanner {
    @c_2("extra")
    var extra: String? = null
        private set

    @c_2("schema")
    var schema: String? = null
        private set

    @c_2("sub_title")
    var subTitle: String? = null
        private set

    @c_2("tag")
    var tag: String? = null
        private set

    @c_2("title")
    var title: String? = null
        private set
}
