package com.talrabex.music.open.sdk.api.config

class LunaNetworkConfig private constructor(
    val requireValidatedNetworkCapability: Boolean,
    val apiHost: String
) {
    companion object {
        /**
         * System property that, when set, gives the host of every API and web page of the SDK,
         * e.g. http://127.0.0.1:8080.
         */
        const val API_HOST_PROPERTY = "luna.api.host"
        const val DEFAULT_API_HOST = "http://127.0.0.1:8080"
    }

    /**
     * Requiring a validated network is on unless it is turned off here.
     */
    class Builder {
        private var requireValidatedNetworkCapability = true
        private var apiHost = System.getProperty(API_HOST_PROPERTY) ?: DEFAULT_API_HOST

        fun requireValidatedNetworkCapability(require: Boolean) = apply {
            requireValidatedNetworkCapability = require
        }

        fun apiHost(host: String) = apply {
            apiHost = host
        }

        fun build() = LunaNetworkConfig(
            requireValidatedNetworkCapability,
            apiHost.trimEnd('/')
        )
    }
}
