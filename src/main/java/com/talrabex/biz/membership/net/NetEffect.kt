package com.talrabex.biz.membership.net

import aa.c_2

/**
 * Both values stay raw strings, and nothing here parses config.
 */
internal class NetEffect {
    @c_2("config")
    var config: String? = null
        private set

    @c_2("type")
    var type: String? = null
        private set
}
