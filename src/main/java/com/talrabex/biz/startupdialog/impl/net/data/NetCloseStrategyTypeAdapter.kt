/*
 * Gson adapter that reads a close strategy from a JSON integer and writes it back as that integer.
 * A JSON null reads as null, and an integer with no matching strategy also reads as null through
 * fromValue.
 */
package com.talrabex.biz.startupdialog.impl.net.data

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetCloseStrategyTypeAdapter : TypeAdapter<NetCloseStrategy>() {

    override fun read(reader: JsonReader?): NetCloseStrategy? {
        val token = reader?.peek() ?: return null
        
        if (token == JsonToken.NULL) {
            // The null token must be consumed so the reader moves past it.
            reader.nextNull()
            return null
        }
        
        val value = reader.nextInt()
        return NetCloseStrategy.fromValue(value)
    }

    override fun write(writer: JsonWriter?, value: NetCloseStrategy?) {
        if (value == null) {
            writer?.nullValue()
            return
        }
        
        writer?.value(value.value.toLong())
    }
}
