/*
 * Gson adapter that stores PlayerInfoStatus as its value string. write emits JSON null for a null
 * status. read consumes a JSON null and returns null, and passes any other text through
 * PlayerInfoStatus.of, so unknown text also reads as null.
 */
package com.talrabex.player.api.mediaplayer.playerinfo

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class PlayerInfoStatusTypeAdapter : TypeAdapter<PlayerInfoStatus>() {

    override fun write(out: JsonWriter?, value: PlayerInfoStatus?) {
        if (value == null) {
            out?.nullValue()
            return
        }
        out?.value(value.value)
    }

    override fun read(reader: JsonReader?): PlayerInfoStatus? {
        val peek = reader?.peek() ?: return null
        if (peek == JsonToken.NULL) {
            reader?.nextNull()
            return null
        }
        val value = reader?.nextString() ?: return null
        return PlayerInfoStatus.of(value)
    }
}
