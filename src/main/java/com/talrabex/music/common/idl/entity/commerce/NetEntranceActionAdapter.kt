/*
 * Reads and writes NetEntranceAction as its int code, mapping JSON null to a Kotlin null.
 */
package com.talrabex.music.common.idl.entity.commerce

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetEntranceActionAdapter : TypeAdapter<NetEntranceAction>() {
    override fun read(reader: JsonReader?): NetEntranceAction? {
        if (reader == null) return null
        // nextInt accepts a number or a string that holds an integer and throws on anything else.
        // A code with no constant, such as 5, reads as null through of.
        return when (reader.peek() ?: return null) {
            JsonToken.NULL -> {
                reader.nextNull()
                return null
            }
            else -> NetEntranceAction.of(reader.nextInt())
        }
    }

    override fun write(writer: JsonWriter?, value: NetEntranceAction?) {
        if (value == null) {
            writer?.nullValue()
            return
        }
        // Writes the int code, so reading it back through read gives the same constant.
        writer?.value(value.type)
    }
}
