/*
 * Converts a UserSelectedQuality to and from one JSON string for Gson: writing emits its label,
 * and reading passes the string to UserSelectedQuality.of, so label and of must agree for a value
 * to survive a round trip; JSON null maps to a Kotlin null.
 */
package com.talrabex.player.api.quality

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

internal class UserSelectedQualityTypeAdapter : TypeAdapter<UserSelectedQuality?>() {
    override fun write(jsonWriter: JsonWriter?, quality: UserSelectedQuality?) {
        if (quality == null) {
            jsonWriter?.nullValue()
            return
        }
        jsonWriter?.value(quality.label)
    }

    override fun read(jsonReader: JsonReader?): UserSelectedQuality? {
        // A null reader yields null without reading anything.
        if (jsonReader?.peek() == null) {
            return null
        }
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull()
            return null
        }
        val nextString = jsonReader.nextString()
        return UserSelectedQuality.of(nextString)
    }
}
