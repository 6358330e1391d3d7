/*
 * Converts NetAnchorPlugStyle to and from its integer JSON code, and maps JSON null to null in
 * both directions.
 */
package com.talrabex.music.common.idl.entity.card.cover.anchor

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetAnchorPlugStyleTypeAdapter : TypeAdapter<NetAnchorPlugStyle>() {
    override fun read(reader: JsonReader?): NetAnchorPlugStyle? {
        if (reader == null) {
            return null
        }
        val token = reader.peek() ?: return null

        if (token == JsonToken.NULL) {
            reader.nextNull()
            return null
        }

        // A non-numeric token makes nextInt throw. A number outside 0..2 becomes null through of.
        val value = reader.nextInt()
        return NetAnchorPlugStyle.of(value)
    }

    override fun write(writer: JsonWriter?, entity: NetAnchorPlugStyle?) {
        if (entity == null) {
            writer?.nullValue()
            return
        }

        // Writes the code as a JSON number, so PLUG_LIST is written as 1 and reads back as
        // PLUG_LIST.
        writer?.value(entity.value.toLong())
    }
}
