/*
 * Gson adapter that reads and writes BlockFinishReason as its string value, turning JSON null into
 * a Kotlin null both ways.
 */
package com.talrabex.player.api.tea

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class BlockFinishReasonTypeAdapter : TypeAdapter<BlockFinishReason?>() {
    override fun read(reader: JsonReader?): BlockFinishReason? {
        // A null reader yields null without consuming anything; a JSON null token is skipped so
        // the stream advances past it.
        val peek = reader?.peek() ?: return null
        if (peek === JsonToken.NULL) {
            reader.skipValue()
            return null
        }
        // nextString also accepts numbers, and strings with no matching constant become null
        // rather than failing.
        val value = reader.nextString()
        return BlockFinishReason.of(value)

    }

    override fun write(writer: JsonWriter?, value: BlockFinishReason?) {
        if (value == null) {
            writer?.nullValue()
            return
        }
        writer?.value(value.value)
    }
}
