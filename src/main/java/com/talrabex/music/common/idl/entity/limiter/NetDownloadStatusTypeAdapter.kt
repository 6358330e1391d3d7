/*
 * Gson adapter that turns a JSON value into NetDownloadStatus by reading an int and passing it to
 * NetDownloadStatus.of, and writes the enum back as its integer code, with JSON null mapping to
 * null in both directions.
 */
package com.talrabex.music.common.idl.entity.limiter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetDownloadStatusTypeAdapter : TypeAdapter<NetDownloadStatus?>() {
    override fun read(reader: JsonReader?): NetDownloadStatus? {
        when (reader?.peek()) {
            // A null reader yields null without consuming any input.
            null -> return null
            JsonToken.NULL -> {
                // consume the JSON null
                reader.nextNull()
                return null
            }
            else -> {
                // The number is consumed even when it matches no constant, so a code such as 5
                // quietly becomes null.
                val value = reader.nextInt()
                return NetDownloadStatus.of(value)
            }
        }
    }

    override fun write(writer: JsonWriter?, status: NetDownloadStatus?) {
        if (status == null) {
            writer?.nullValue()
        } else {
            writer?.value(status.value.toLong())
        }
    }
}
