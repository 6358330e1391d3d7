/*
 * Gson adapter mapping NetFragmentType to and from its string value, with JSON null and unknown
 * strings both read as null.
 */
package com.talrabex.music.common.idl.entity.player

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetFragmentTypeAdapter() : TypeAdapter<NetFragmentType>() {
    override fun read(reader: JsonReader?): NetFragmentType? {
        if (reader == null) {
            return null
        }
        val token = reader.peek() ?: return null
        if (token == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // A non-string token such as an object makes nextString throw; an unmatched string such as
        // "intro" yields null.
        val value = reader.nextString()
        return NetFragmentType.of(value)
    }

    override fun write(writer: JsonWriter?, value: NetFragmentType?) {
        if (value == null) {
            writer?.nullValue()
            return
        }
        writer?.value(value.value)
    }
}
