/*
 * Converts NetCommerceIconType to and from its JSON string. Both a JSON null and a string with no
 * matching constant read as a Kotlin null.
 */
package com.talrabex.music.common.idl.entity.commerce

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetCommerceIconTypeAdapter : TypeAdapter<NetCommerceIconType>() {
    override fun read(reader: JsonReader?): NetCommerceIconType? {
        if (reader == null) return null
        // A null token is consumed with nextNull so the reader advances past it. Any other token
        // goes through nextString and of, so "svip" becomes SVIP and "gold" becomes null.
        return when (reader.peek() ?: return null) {
            JsonToken.NULL -> {
                reader.nextNull()
                return null
            }
            else -> NetCommerceIconType.of(reader.nextString())
        }
    }

    override fun write(writer: JsonWriter?, value: NetCommerceIconType?) {
        if (value == null) {
            // If the writer is null, the safe calls write nothing.
            writer?.nullValue()
            return
        }
        writer?.value(value.value)
    }
}
