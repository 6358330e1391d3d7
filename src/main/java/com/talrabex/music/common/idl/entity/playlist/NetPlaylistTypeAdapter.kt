/*
 * Lets Gson read and write NetPlaylistType as its bare integer code instead of the constant name.
 */
package com.talrabex.music.common.idl.entity.playlist

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetPlaylistTypeAdapter: TypeAdapter<NetPlaylistType?>() {

    override fun write(out: JsonWriter?, value: NetPlaylistType?) {
        if (value == null) {
            out?.nullValue()
        } else {
            // PGC is written as the number 3.
            out?.value(value.value.toLong())
        }
    }

    /**
     * A JSON null is consumed before returning null so the reader stays positioned on the next
     * token.
     */
    override fun read(reader: JsonReader?): NetPlaylistType? {
        if (reader == null) {
            return null
        }
        val token = reader.peek()

        if (token == JsonToken.NULL) {
            reader.nextNull()
            return null
        }

        // nextInt throws for tokens it cannot read as an int, such as true or 3.5; an unlisted
        // code yields null.
        return NetPlaylistType.of(reader.nextInt())
    }
}
