/*
 * Gson adapter for PlayAction; reads fall back to NONE for null or unknown input, while writes
 * emit JSON null only for a Kotlin null.
 */
package com.talrabex.player.api.tea

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.Locale

class PlayActionTypeAdapter : TypeAdapter<PlayAction?>() {
    override fun read(reader: JsonReader?): PlayAction? {
        // Unlike the sibling adapters, a null reader or a JSON null yields NONE, never null.
        val peek = reader?.peek() ?: return PlayAction.NONE
        if (peek === JsonToken.NULL) {
            reader.skipValue()
            return PlayAction.NONE
        }
        val value = reader.nextString()
        return PlayAction.of(value)
    }

    override fun write(writer: JsonWriter, value: PlayAction?) {
        if (value == null) {
            writer.nullValue()
        } else {
            // Every value is already lowercase, so lowercasing with a fixed locale leaves it
            // unchanged; NONE writes an empty string.
            writer.value(value.value.lowercase(Locale.US))
        }
    }
}
