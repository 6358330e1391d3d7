/*
 * Gson adapter writing NetType as wifi or others and reading those strings back.
 */
package com.talrabex.player.api.tea

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetTypeAdapter : TypeAdapter<NetType?>() {
    override fun read(reader: JsonReader?): NetType? {
        // A JSON null is skipped and yields null, as does a null reader.
        val peek = reader?.peek() ?: return null
        if (peek === JsonToken.NULL) {
            reader.skipValue()
            return null
        }
        val value = reader.nextString()
        // Any other string, such as "4g", yields null instead of OTHERS.
        return NetType.of(value)
    }

    override fun write(writer: JsonWriter?, value: NetType?) {
        if (value == null) {
            writer?.nullValue()
            return
        }
        writer?.value(value.value)
    }
}
