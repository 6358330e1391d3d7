/*
 * Gson adapter that maps Status to and from its string value, with JSON null handled in both
 * directions.
 */
package com.talrabex.music.biz.common.impl.collect.tea

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class StatusTypeAdapter : TypeAdapter<Status>() {

    override fun read(reader: JsonReader?): Status? {
        if (reader == null) {
            return null
        }
        val token = reader.peek() ?: return null
        // Consuming the null token leaves the reader positioned at the next value.
        if (token == JsonToken.NULL) {
            reader.nextNull()
            return null
        }

        // An unknown string yields null through Status.of instead of throwing.
        return Status.of(reader.nextString())
    }

    override fun write(writer: JsonWriter?, value: Status?) {
        // A null Status is written as JSON null.
        value ?: run {
            writer?.nullValue()
            return
        }
        // Writes the lowercase wire string, for example "fail" for FAIL.
        writer?.value(value.value)
    }
}
