/*
 * Builds the secure player configuration, a map from media browser client package names to root
 * ids, and hands it to PlayerSecureManager.init.
 */
package com.talrabex.player.api.config.init

import com.talrabex.player.impl.secure.PlayerSecureManager

class PlayerSecureConfig private constructor(
    val mediaBrowserServiceClientPackageNameAndRootIdMap: Map<String, String>?
) {

    class Builder {

        private var mMediaBrowserServiceClientPackageNameAndRootIdMap: Map<String, String>? = null

        fun buildAndInit() {
            // An unset or null map becomes an empty map, so a config built here never holds null
            // in this property.
            PlayerSecureConfig(
                mMediaBrowserServiceClientPackageNameAndRootIdMap ?: mapOf()
            ).let { PlayerSecureManager.init(it) }
        }

        fun setMediaBrowserServiceClientPackageNameAndRootIdMap(map: Map<String, String>?): Builder {
            this.mMediaBrowserServiceClientPackageNameAndRootIdMap = map
            return this
        }
    }
}
