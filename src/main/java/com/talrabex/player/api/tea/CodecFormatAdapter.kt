/*
 * Gson adapter storing CodecFormat as its lowercase string, not its numeric id, and reading that
 * string back through CodecFormat.of.
 */
package com.talrabex.player.api.tea

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class CodecFormatAdapter : TypeAdapter<CodecFormat?>() {
    override fun read(reader: JsonReader?): CodecFormat? {
        // A JSON null is consumed and read as null; a missing reader also returns null.
        val peek = reader?.peek() ?: return null
        if (peek === JsonToken.NULL) {
            reader.skipValue()
            return null
        }
        val value = reader.nextString()
        // Unrecognised strings, for example "hevc", become null instead of UNKNOWN.
        return CodecFormat.of(value)
    }

    override fun write(writer: JsonWriter?, value: CodecFormat?) {
        if (value == null) {
            writer?.nullValue()
            return
        }
        writer?.value(value.value)
    }
}
