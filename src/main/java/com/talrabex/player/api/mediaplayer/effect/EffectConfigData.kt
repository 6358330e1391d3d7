/*
 * Gson-mapped audio effect entry with key, config and name; isValid is true only when all three
 * are non-null.
 */
package com.talrabex.player.api.mediaplayer.effect

import com.google.gson.annotations.SerializedName

data class EffectConfigData(
    @SerializedName("key")var key: String?,
    @SerializedName("config")var config: String?,
    @SerializedName("name")var name: String?
) {
    fun isValid(): Boolean {
        return key != null && config != null && name != null
    }
}
