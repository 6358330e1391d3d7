/*
 * Gson adapter that reads and writes NetUserArtistType as its integer code.
 */
package com.talrabex.music.common.idl.entity.artist

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetUserArtistTypeAdapter : TypeAdapter<NetUserArtistType>() {
    /**
     * A null reader yields null, and a JSON null is consumed and yields null; otherwise the int
     * goes through NetUserArtistType.of, so 2 gives USER_ARTIST and 7 gives null.
     */
    override fun read(reader: JsonReader?): NetUserArtistType? {
        if ((reader?.peek()
                ?: return null) == JsonToken.NULL) {
            reader?.skipValue()
            return null
        }
        return NetUserArtistType.of(reader?.nextInt())
    }

    /**
     * Writes JSON null for a null type, else the code widened to Long, e.g. ARTIST as 1.
     */
    override fun write(writer: JsonWriter?, type: NetUserArtistType?) {
        writer?.apply {
            if (type == null) {
                nullValue()
            } else {
                value(type.value.toLong())
            }
        }
    }
}
