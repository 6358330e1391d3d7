/*
 * Gson adapter that reads a JSON integer into a NetSalePeriod and writes its value back as a
 * number, with JSON null mapped to Kotlin null both ways.
 */
package com.talrabex.music.common.idl.entity.commerce

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetSalePeriodTypeAdapter : TypeAdapter<NetSalePeriod?>() {
    override fun read(reader: JsonReader?): NetSalePeriod? {
        val token = reader?.peek() ?: return null
        if (token == JsonToken.NULL) {
            reader?.skipValue()
            return null
        }
        // A number such as 2 gives IN_SALE, while 7 matches no phase and gives null through of().
        return NetSalePeriod.of(reader?.nextInt())
    }

    override fun write(writer: JsonWriter?, value: NetSalePeriod?) {
        if (value == null) {
            writer?.nullValue()
            return
        }
        writer?.value(value.value.toLong())
    }
}
