/*
 * Holds the raw engine option lists that Gson fills in and turns them into typed EngineConfig
 * objects. Each list entry is a map that toEngineConfig wraps in a JSONObject and converts
 * according to its "type" field, and mapNotNull drops entries that fail. toEngineConfigs uses only
 * the player list. toGlobalEngineConfigs joins the mdl entries with the disk cache values and
 * passes the algorithm entries and the multi-dir data alongside them.
 */
package com.talrabex.biz.player.engineconfigs

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.player.disk.PlayerDiskCacheConfig
import com.talrabex.music.common.arch.util.ensureNotReachHere
import com.talrabex.player.api.model.AVMediaType
import com.talrabex.player.api.ttmediaplayer.EngineConfig
import com.talrabex.player.api.ttmediaplayer.EngineConfigs
import com.talrabex.player.api.ttmediaplayer.GlobalEngineConfigs
import com.talrabex.player.api.ttmediaplayer.PlayerMediaTag
import org.json.JSONObject

class NetEngineConfigs {
    @SerializedName("player")
    private var player: List<Map<String, Any>>? = null

    @SerializedName("algorithm")
    private var algorithm: List<Map<String, Any>>? = null

    @SerializedName("mdl")
    private var mdl: List<Map<String, Any>>? = null

    /**
     * Returns null for any entry it cannot convert. A missing "value" makes the get call throw,
     * which is caught and reported, while a missing "key" quietly becomes 0 through optInt.
     */
    private fun toEngineConfig(map: Map<String, Any>): EngineConfig? {
        try {
            val jsonObject = JSONObject(map)
            val key = jsonObject.optInt("key")
            val type = AVMediaType.of(jsonObject.optString("media_type"))
            val mediaTag =
                jsonObject.optJSONObject("media_tag")?.let { toPlayerMediaTag(it) }
            // For example, {"key":5,"type":"float","value":1.5} gives floatValue 1.5f, and an
            // unknown type such as "bool" is reported while this branch yields null.
            return when (val clazzType = jsonObject.optString("type")) {
                "int" -> EngineConfig(key, type, mediaTag, jsonObject.getInt("value"))
                "float" -> EngineConfig(
                    key,
                    type,
                    mediaTag,
                    floatValue = jsonObject.getDouble("value").toFloat()
                )
                "string" -> EngineConfig(key, type, mediaTag, stringValue = jsonObject.opt("value")?.toString())
                "long" -> EngineConfig(key, type, mediaTag, longValue = jsonObject.getLong("value"))
                else -> ensureNotReachHere(IllegalArgumentException("unknown type: $clazzType"))
                    ?.let { null }
            }
        } catch (e: Throwable) {
            ensureNotReachHere(e)
        }
        return null
    }

    private fun toPlayerMediaTag(jsonObject: JSONObject): PlayerMediaTag {
        return PlayerMediaTag(jsonObject.optString("name"))
    }

    fun toEngineConfigs(): EngineConfigs {
        return EngineConfigs(
            player?.mapNotNull {
                toEngineConfig(it)
            } ?: emptyList()
        )
    }

    fun toGlobalEngineConfigs(): GlobalEngineConfigs {
        return GlobalEngineConfigs(
            ArrayList<EngineConfig>().apply {
                addAll(mdl?.mapNotNull {
                    toEngineConfig(it)
                } ?: emptyList())
                // The disk cache values are added after the remote mdl entries in the same list.
                addAll(PlayerDiskCacheConfig.buildDiskCacheValues())
            },
            algorithm?.mapNotNull { toEngineConfig(it) } ?: emptyList(),
            mdlMultiDirConfig = PlayerDiskCacheConfig.buildMdlMultiDirConfigData()
        )
    }
}
