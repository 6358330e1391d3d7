/*
 * Gson adapter that reads a JSON string into NetItemName through NetItemName.of, and writes the
 * enum back as its string value, with JSON null mapping to null in both directions.
 */
package com.talrabex.music.common.idl.entity.media

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetItemTypeAdapter : TypeAdapter<NetItemName?>() {
    override fun read(reader: JsonReader?): NetItemName? {
        return when (reader?.peek()) {
            // A null reader gives null and consumes nothing.
            null -> {
                null
            }
            JsonToken.NULL -> {
                // consume the JSON null
                reader.nextNull()
                null
            }
            else -> {
                // An unrecognised name is consumed and mapped to null, so the rest of the parse
                // still goes on.
                val value = reader.nextString()
                NetItemName.of(value)
            }
        }
    }

    override fun write(writer: JsonWriter?, name: NetItemName?) {
        if (name == null) {
            writer?.nullValue()
        } else {
            writer?.value(name.value)
        }
    }
}
