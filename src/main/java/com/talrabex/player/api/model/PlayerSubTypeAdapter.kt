/*
 * Gson adapter that writes PlayerSubType by its value, so MAIN goes out as "normal" and "normal"
 * reads back as MAIN.
 */
package com.talrabex.player.api.model

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class PlayerSubTypeAdapter : TypeAdapter<PlayerSubType>() {
    override fun read(reader: JsonReader?): PlayerSubType? {
        return when (reader?.peek()) {
            // A null reader returns null without reading, and a JSON null is skipped first. An
            // unmatched string gives null instead of throwing.
            null -> null
            JsonToken.NULL -> reader.skipValue().run { null }
            else -> PlayerSubType.of(reader.nextString())
        }
    }

    override fun write(writer: JsonWriter?, value: PlayerSubType?) {
        when {
            value == null -> writer?.nullValue()
            else -> writer?.value(value.value)
        }
    }
}
