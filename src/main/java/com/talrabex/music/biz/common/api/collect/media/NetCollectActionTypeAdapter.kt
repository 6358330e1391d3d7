/*
 * Gson adapter that writes a NetCollectActionType as its integer code and reads the code back
 * through NetCollectActionType.of.
 */
package com.talrabex.music.biz.common.api.collect.media

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetCollectActionTypeAdapter : TypeAdapter<NetCollectActionType>() {
    override fun read(reader: JsonReader?): NetCollectActionType? {
        if (reader == null) return null
        val token = reader.peek() ?: return null
        // A JSON null must be consumed with nextNull so the reader advances past it; unknown codes
        // also yield null.
        if (token == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val value = reader.nextInt()
        return NetCollectActionType.of(value)
    }

    override fun write(writer: JsonWriter?, value: NetCollectActionType?) {
        if (value == null) {
            writer?.nullValue()
            return
        }
        writer?.value(value.value.toLong())
    }
}
