/*
 * Converts AVCacheType to and from a JSON string with Gson, writing the constant's value and
 * reading it back through AVCacheType.of.
 */
package com.talrabex.player.api.mediaplayer.cache

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**************************************************************************
 * <pre>
 *
 * the json adapter for AVCacheType.
 *
 *
 * ***********************************************************************
</pre> */
class AVCacheTypeAdapter : TypeAdapter<AVCacheType>() {

    override fun read(reader: JsonReader?): AVCacheType? {
        if (reader == null) return null
        val jsonToken = reader.peek() ?: return null
        return when (jsonToken) {
            // A JSON null has to be consumed with nextNull so the reader moves past it before null
            // is returned.
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            else -> {
                // Any other token is read as a string; a string no constant carries yields null,
                // not UNKNOWN.
                val value = reader.nextString()
                AVCacheType.of(value)
            }
        }
    }

    override fun write(writer: JsonWriter?, type: AVCacheType?) {
        // A null type is written as JSON null, and with a null writer nothing is written.
        if (type == null) {
            writer?.nullValue()
            return
        }

        writer?.value(type.value)
    }

}
