/*
 * Gson adapter that writes FinishStatus as its label and parses labels back, mapping JSON null to
 * null.
 */
package com.talrabex.player.api.tea

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class FinishStatusTypeAdapter : TypeAdapter<FinishStatus?>() {
    override fun read(reader: JsonReader?): FinishStatus? {
        // A null reader returns null; a JSON null token is skipped so the next value is read
        // correctly.
        val peek = reader?.peek() ?: return null
        if (peek === JsonToken.NULL) {
            reader.skipValue()
            return null
        }
        val value = reader.nextString()
        // Labels with no matching constant give null rather than an exception.
        return FinishStatus.from(value)
    }

    override fun write(writer: JsonWriter?, value: FinishStatus?) {
        if (value == null) {
            writer?.nullValue()
            return
        }
        writer?.value(value.label)
    }
}
