/*
 * Gson adapter that stores a PlayerErrorType as its plain string value.
 */
package com.talrabex.player.api.error

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class PlayerErrorTypeAdapter : TypeAdapter<PlayerErrorType>() {
    override fun read(reader: JsonReader?): PlayerErrorType? {
        // A null reader yields null without reading anything.
        val token = reader?.peek() ?: return null
        // Every other token is read with nextString and wrapped through of.
        return when {
            token == JsonToken.NULL -> {
                // A JSON null must be consumed so the reader moves past it.
                reader.nextNull()
                null
            }
            else -> PlayerErrorType.of(reader?.nextString())
        }
    }

    override fun write(writer: JsonWriter?, type: PlayerErrorType?) {
        // A null type is written as JSON null.
        if (type == null) {
            writer?.nullValue()
            return
        }
        writer?.value(type.value)
    }
}
