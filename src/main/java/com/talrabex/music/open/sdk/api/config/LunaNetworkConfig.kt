package com.talrabex.music.open.sdk.api.config

class LunaNetworkConfig private constructor(
    val requireValidatedNetworkCapability: Boolean
) {

    /**
     * Requiring a validated network is on unless it is turned off here.
     */
    class Builder {
        private var requireValidatedNetworkCapability = true

        fun requireValidatedNetworkCapability(require: Boolean) = apply {
            requireValidatedNetworkCapability = require
        }

        fun build() = LunaNetworkConfig(
            requireValidatedNetworkCapability
        )
    }
}
