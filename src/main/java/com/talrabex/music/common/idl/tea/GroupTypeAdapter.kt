/*
 * Converts GroupType to and from a bare JSON string with Gson's streaming API. A null value is
 * written as JSON null, which reads back as GroupType.NONE rather than null.
 */
package com.talrabex.music.common.idl.tea

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

internal class GroupTypeAdapter : TypeAdapter<GroupType>() {
    override fun write(writer: JsonWriter, value: GroupType?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.value(value.value)
    }

    override fun read(reader: JsonReader?): GroupType {
        return when (reader?.peek()) {
            null -> GroupType.NONE
            JsonToken.NULL -> {
                // The null token must be consumed so the reader moves past it before returning.
                reader!!.nextNull()
                GroupType.NONE
            }
            else -> {
                GroupType(reader!!.nextString())
            }
        }
    }
}
