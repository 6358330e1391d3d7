/*
 * Converts NetPaymentItemType to and from its JSON int, mapping JSON null to a Kotlin null in both
 * directions.
 */
package com.talrabex.music.common.idl.entity.commerce

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetPaymentItemTypeAdapter : TypeAdapter<NetPaymentItemType>() {
    override fun read(reader: JsonReader?): NetPaymentItemType? {
        if (reader == null) return null
        // A null token is consumed so the reader advances past it. Otherwise nextInt reads the
        // code, so 1 becomes ALBUM and 2 becomes null.
        return when (reader.peek() ?: return null) {
            JsonToken.NULL -> {
                reader.nextNull()
                return null
            }
            else -> NetPaymentItemType.of(reader.nextInt())
        }
    }

    override fun write(writer: JsonWriter?, value: NetPaymentItemType?) {
        if (value == null) {
            writer?.nullValue()
            return
        }
        // Writes the int code that read maps back to the same constant.
        writer?.value(value.value)
    }
}
