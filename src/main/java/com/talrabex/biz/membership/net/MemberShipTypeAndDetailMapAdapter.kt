/*
 * Converts between a JSON object keyed by membership-type strings and a map from NetMembershipType
 * to NetMembershipDetail, acting as both a Gson deserializer and serializer. On read, each key
 * goes through NetMembershipType.of and each value through JSONUtil.fromJson. On write, the key is
 * written as key.value and the value goes through toJson. An entry that fails either step is
 * dropped, and the rest of the map is still built.
 */
package com.talrabex.biz.membership.net

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonParseException
import com.talrabex.music.common.arch.util.json.JSONUtil
import com.talrabex.music.common.arch.util.json.toJson
import com.talrabex.music.common.idl.entity.entitlement.NetMembershipType
import java.lang.reflect.Type

class MemberShipTypeAndDetailMapAdapter :
    JsonDeserializer<MutableMap<NetMembershipType, NetMembershipDetail>>,
    JsonSerializer<MutableMap<NetMembershipType, NetMembershipDetail?>> {

    /**
     * A null element yields an empty map, while a non-object element makes asJsonObject throw
     * IllegalStateException. If two keys resolve to the same NetMembershipType, the later entry
     * overwrites the earlier one.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): MutableMap<NetMembershipType, NetMembershipDetail> {
        val resultMap: MutableMap<NetMembershipType, NetMembershipDetail> = mutableMapOf()
        json?.asJsonObject?.entrySet()?.forEach {
            val key = it.key
            val jsonElements = it.value
            // Keys that of() does not recognise are skipped without error.
            val netMembershipType = NetMembershipType.of(key)?:return@forEach
            // A value for which JSONUtil.fromJson returns null is not stored, so the key is absent
            // from the result.
            JSONUtil.fromJson(
                jsonElements,
                NetMembershipDetail::class.java
            )?.let { netMembershipDetail ->
                resultMap[netMembershipType] = netMembershipDetail
            }
        }
        return resultMap
    }

    override fun serialize(
        src: MutableMap<NetMembershipType, NetMembershipDetail?>?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // A null source map produces an empty JSON object.
        val jsonObject = JsonObject()
        src?.forEach {
            val key = it.key
            val value = it.value

            try {
                val jsonParser = JsonParser()
                // Each value goes through toJson and is parsed back so it can be added as a
                // JsonElement. The key is written as key.value. If parsing throws JsonParseException, that entry
                // is left out of the output.
                val jsonElement = jsonParser.parse((value ?: return@forEach).toJson())
                jsonObject.add(key.value, jsonElement)
            } catch (e: JsonParseException) {

            }
        }
        return jsonObject
    }
}
