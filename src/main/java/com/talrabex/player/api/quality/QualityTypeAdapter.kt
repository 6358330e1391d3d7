/*
 * Converts a Quality to and from one JSON string for Gson: writing emits the value's serverKey,
 * and reading rebuilds the value with Quality.of, while JSON null maps to a Kotlin null both ways.
 */
package com.talrabex.player.api.quality

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

internal class QualityTypeAdapter : TypeAdapter<Quality?>() {
    override fun write(jsonWriter: JsonWriter?, quality: Quality?) {
        if (quality == null) {
            jsonWriter?.nullValue()
            return
        }
        jsonWriter?.value(quality.serverKey)
    }

    override fun read(jsonReader: JsonReader?): Quality? {
        // A null reader yields null without reading anything.
        if (jsonReader?.peek() == null) {
            return null
        }
        if (jsonReader.peek() == JsonToken.NULL) {
            // nextNull consumes the null token, so the reader moves past it before returning.
            jsonReader.nextNull()
            return null
        }
        val nextString = jsonReader.nextString()
        return Quality.of(nextString)
    }
}
