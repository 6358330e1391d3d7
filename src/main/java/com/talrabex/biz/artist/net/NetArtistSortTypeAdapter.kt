/*
 * Gson adapter that carries NetArtistSortType on the wire as a bare integer, with JSON null read
 * and written as a null sort type.
 */
package com.talrabex.biz.artist.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.talrabex.biz.playing.artist.net.NetArtistSortType

class NetArtistSortTypeAdapter : TypeAdapter<NetArtistSortType>() {
    override fun read(inStream: JsonReader?): NetArtistSortType? {
        val token = inStream?.peek() ?: return null
        if (token == JsonToken.NULL) {
            // Consumes the null token so the reader moves past it.
            inStream.nextNull()
            return null
        }
        // A token that is not a number makes nextInt throw.
        val value = inStream.nextInt()
        return NetArtistSortType.of(value)
    }

    override fun write(out: JsonWriter?, value: NetArtistSortType?) {
        if (value == null) {
            out?.nullValue()
            return
        }
        out?.value(value.value)
    }

}
