package com.talrabex.player.api.mediaplayer.effect

import json.JsonName

/**
 * Mutable data class, so equals and hashCode follow the current field values.
 */
data class EffectConfigData(
    @JsonName("key")var key: String?,
    @JsonName("config")var config: String?,
    @JsonName("name")var name: String?
) {
    /**
     * True only when all three fields are non-null; empty strings still pass.
     */
    fun isValid(): Boolean {
        return key != null && config != null && name != null
    }
}
