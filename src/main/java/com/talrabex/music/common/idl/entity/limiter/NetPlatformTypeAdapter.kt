/*
 * Gson adapter that reads a JSON string into NetPlatform through NetPlatform.of, and writes the
 * enum back as its string code, with JSON null mapping to null both ways.
 */
package com.talrabex.music.common.idl.entity.limiter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetPlatformTypeAdapter : TypeAdapter<NetPlatform?>() {
    override fun read(reader: JsonReader?): NetPlatform? {
        when (reader?.peek()) {
            // A null reader returns null and reads nothing.
            null -> return null
            JsonToken.NULL -> {
                // consume the JSON null
                reader.nextNull()
                return null
            }
            else -> {
                // An unknown code such as "line" is consumed and becomes null rather than failing.
                val value = reader.nextString()
                return NetPlatform.of(value)
            }
        }
    }

    override fun write(writer: JsonWriter?, platform: NetPlatform?) {
        if (platform == null) {
            writer?.nullValue()
        } else {
            writer?.value(platform.value)
        }
    }
}
