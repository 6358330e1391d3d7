package com.talrabex.music.common.idl.entity.limiter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Gson adapter that reads a JSON int into NetShareStatus through NetShareStatus.of, and writes the
 * enum back as its integer code, with JSON null mapping to null in both directions.
 */
class NetShareStatusTypeAdapter : TypeAdapter<NetShareStatus?>() {
    override fun read(reader: JsonReader?): NetShareStatus? {
        when (reader?.peek()) {
            // A null reader returns null without touching any input.
            null -> return null
            JsonToken.NULL -> {
                // consume the JSON null
                reader.nextNull()
                return null
            }
            else -> {
                // A code with no constant, for example 2, is consumed and becomes null.
                val value = reader.nextInt()
                return NetShareStatus.of(value)
            }
        }
    }

    override fun write(writer: JsonWriter?, status: NetShareStatus?) {
        if (status == null) {
            writer?.nullValue()
        } else {
            writer?.value(status.value.toLong())
        }
    }
}
