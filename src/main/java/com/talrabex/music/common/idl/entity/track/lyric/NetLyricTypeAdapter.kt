/*
 * A Gson adapter that converts NetLyricType to and from its JSON string, using NetLyricType.of to
 * read and the value property to write.
 */
package com.talrabex.music.common.idl.entity.track.lyric

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetLyricTypeAdapter: TypeAdapter<NetLyricType>() {
    override fun read(`in`: JsonReader?): NetLyricType? {
        val token = `in`?.peek()
        if (`in` == null || token == null) {
            return null
        } else if (token == JsonToken.NULL) {
            // Consuming the null token moves the reader past it; returning without this call would
            // leave the stream positioned on the null.
            `in`.nextNull()
            return null
        }
        val value = `in`.nextString()
        // An unknown string such as "txt" decodes to null rather than throwing.
        return NetLyricType.of(value)
    }

    override fun write(out: JsonWriter?, value: NetLyricType?) {
        if (value == null) {
            out?.nullValue()
            return
        }
        // When the writer is null, nothing is written.
        out?.value(value.value)
    }
}
