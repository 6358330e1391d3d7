/*
 * Gson adapter that reads a JSON string into a NetMembershipType and writes its wire string back,
 * mapping JSON null to Kotlin null both ways.
 */
package com.talrabex.music.common.idl.entity.entitlement

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetMembershipTypeAdapter : TypeAdapter<NetMembershipType?>() {
    override fun read(reader: JsonReader?): NetMembershipType? {
        val token = reader?.peek() ?: return null
        if (token == JsonToken.NULL) {
            reader?.skipValue()
            return null
        }
        // An unknown string such as "gold" yields null rather than an error.
        return NetMembershipType.of(reader?.nextString())
    }

    override fun write(writer: JsonWriter?, value: NetMembershipType?) {
        if (value == null) {
            writer?.nullValue()
            return
        }
        writer?.value(value.value)
    }
}
