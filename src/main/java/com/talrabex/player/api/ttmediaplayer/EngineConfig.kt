/*
 * Holds one engine setting keyed by an integer, optionally scoped to a media type and tag.
 */
package com.talrabex.player.api.ttmediaplayer

import com.talrabex.player.api.model.AVMediaType

data class EngineConfig(
    val key: Int,
    val mediaType: AVMediaType? = null,
    val mediaTag: PlayerMediaTag? = null,
    val intValue: Int? = null,
    val longValue: Long? = null,
    val floatValue: Float? = null,
    val stringValue: String? = null,
) {
    /**
     * Valid only when exactly one of the four value fields is set; intValue=3 with the rest null
     * counts 1, giving true.
     */
    fun isValid(): Boolean {
        var realValueCount = 0
        if (intValue != null) realValueCount++
        if (longValue != null) realValueCount++
        if (floatValue != null) realValueCount++
        if (stringValue != null) realValueCount++
        return realValueCount == 1
    }

    /**
     * Compares only the values, ignoring key and scope, so configs for different keys can match.
     */
    fun isValueEquals(other: EngineConfig): Boolean {
        return intValue == other.intValue
                && longValue == other.longValue
                && floatValue == other.floatValue
                && stringValue == other.stringValue
    }

    data class EngineConfigKey(val key: Int, val condition: EngineConfigCondition)
}
