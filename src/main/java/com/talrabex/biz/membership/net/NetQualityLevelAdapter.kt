/*
 * Converts NetQualityLevel to and from a bare JSON integer for Gson. A JSON null is consumed and
 * returned as null, and a null reader also yields null.
 */
package com.talrabex.biz.membership.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetQualityLevelAdapter : TypeAdapter<NetQualityLevel?>() {
    override fun read(reader: JsonReader?): NetQualityLevel? {
        val token = reader?.peek() ?: return null
        if (token == JsonToken.NULL) {
            reader?.nextNull()
            return null
        }
        // A number outside 1 to 5 yields null. A token that isn't numeric makes nextInt throw.
        val value = reader?.nextInt()
        return NetQualityLevel.of(value)
    }
    override fun write(writer: JsonWriter?, level: NetQualityLevel?) {
        if (level == null) {
            writer?.nullValue()
            return
        }
        // Writes the code as a JSON number, so QualityLossless becomes 4.
        writer?.value(level.value.toLong())
    }
}
