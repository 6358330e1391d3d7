/*
 * Converts NetPaymentType to and from its JSON int, mapping JSON null to a Kotlin null in both
 * directions.
 */
package com.talrabex.music.common.idl.entity.commerce

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetPaymentTypeAdapter : TypeAdapter<NetPaymentType>() {
    override fun read(reader: JsonReader?): NetPaymentType? {
        if (reader == null) return null
        // A null token is consumed with nextNull. Otherwise nextInt reads the code, so 3 becomes
        // VIP3 and 7 becomes null.
        return when (reader.peek() ?: return null) {
            JsonToken.NULL -> {
                reader.nextNull()
                return null
            }
            else -> NetPaymentType.of(reader.nextInt())
        }
    }

    override fun write(writer: JsonWriter?, value: NetPaymentType?) {
        if (value == null) {
            writer?.nullValue()
            return
        }
        // Writes the int code so the value reads back as the same constant.
        writer?.value(value.value)
    }
}
