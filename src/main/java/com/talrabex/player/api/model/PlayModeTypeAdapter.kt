/*
 * Gson adapter that stores PlayModeType as its string value rather than the constant name.
 */
package com.talrabex.player.api.model

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class PlayModeTypeAdapter : TypeAdapter<PlayModeType>() {
    override fun read(reader: JsonReader?): PlayModeType? {
        return when (reader?.peek()) {
            null -> null
            // A JSON null is consumed so the reader advances, then null is returned. An unknown
            // string also gives null via `of`.
            JsonToken.NULL -> reader.skipValue().run { null }
            else -> PlayModeType.of(reader.nextString())
        }
    }

    override fun write(writer: JsonWriter?, value: PlayModeType?) {
        when {
            value == null -> writer?.nullValue()
            else -> writer?.value(value.value)
        }
    }

}
