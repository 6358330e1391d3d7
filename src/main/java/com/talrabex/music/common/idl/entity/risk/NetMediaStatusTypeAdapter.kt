/*
 * Converts NetMediaStatus to and from its integer code for Gson, mapping JSON null to null in both
 * directions.
 */
package com.talrabex.music.common.idl.entity.risk

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetMediaStatusTypeAdapter : TypeAdapter<NetMediaStatus?>() {

    override fun write(out: JsonWriter?, value: NetMediaStatus?) {
        if (value == null) {
            out?.nullValue()
        } else {
            // INVISIBLE is written as 20.
            out?.value(value.value.toLong())
        }
    }

    override fun read(reader: JsonReader?): NetMediaStatus? {
        if (reader == null) {
            return null
        }
        val token = reader.peek()

        // Consuming the null token keeps the reader aligned for the fields that follow.
        if (token == JsonToken.NULL) {
            reader.nextNull()
            return null
        }

        // An unlisted code such as 15 decodes to null, not to NORMAL; tokens that cannot be read
        // as an int make nextInt throw.
        return NetMediaStatus.of(reader.nextInt())
    }
}
