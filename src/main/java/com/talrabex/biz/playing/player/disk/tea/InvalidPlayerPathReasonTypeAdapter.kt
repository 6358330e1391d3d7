/*
 * Converts InvalidPlayerPathReason for Gson by writing its string code and reading the code back
 * through the enum's lookup, with JSON null mapped to null in both directions.
 */
package com.talrabex.biz.playing.player.disk.tea

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class InvalidPlayerPathReasonTypeAdapter : TypeAdapter<InvalidPlayerPathReason>() {

    override fun read(reader: JsonReader?): InvalidPlayerPathReason? {
        // A null reader gives null without consuming any input.
        val peek = reader?.peek() ?: return null
        if (peek == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // An unknown code such as "foo" is consumed and read as null.
        val value = reader.nextString()
        return InvalidPlayerPathReason.of(value)
    }

    override fun write(writer: JsonWriter?, reason: InvalidPlayerPathReason?) {
        if (reason == null) {
            writer?.nullValue()
            return
        }
        writer?.value(reason.value)
    }

}
