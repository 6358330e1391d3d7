/*
 * Converts AVMediaType to and from its string value for Gson. A null type is written as JSON null,
 * and JSON null is read back as null.
 */
package com.talrabex.player.api.model

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class AVMediaTypeAdapter : TypeAdapter<AVMediaType>() {
    override fun read(reader: JsonReader?): AVMediaType? {
        // A null reader gives null. Peeking first lets a JSON null be skipped instead of reaching
        // nextString.
        val peekedToken = reader?.peek() ?: return null
        if (peekedToken == JsonToken.NULL) {
            reader.skipValue()
            return null
        }
        val avMediaType = reader.nextString()
        // An unknown string maps to null rather than throwing.
        return AVMediaType.of(avMediaType)
    }

    override fun write(writer: JsonWriter?, type: AVMediaType?) {
        if (type == null) {
            writer?.nullValue();
            return;
        }
        writer?.value(type.value);
    }
}
