/*
 * Reads NetActivityType from a JSON integer through NetActivityType.of and writes its value back.
 * A code outside 0 to 8 and a JSON null both read as null.
 */
package com.talrabex.biz.membership.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetActivityTypeAdapter : TypeAdapter<NetActivityType>() {
    override fun read(jsonReader: JsonReader?): NetActivityType? {
        // A null reader gives a null peek, so the method returns null without reading anything.
        val peek = jsonReader?.peek()
        if (jsonReader == null || peek == null) {
            return null
        } else if (peek == JsonToken.NULL) {
            // consume the null token
            jsonReader.nextNull()
            return null
        } else {
            val value = jsonReader.nextInt()
            return NetActivityType.of(value)
        }

    }

    override fun write(out: JsonWriter?, value: NetActivityType?) {
        if (value == null) {
            out?.nullValue()
        } else {
            out?.value(value.value)
        }
    }
}
