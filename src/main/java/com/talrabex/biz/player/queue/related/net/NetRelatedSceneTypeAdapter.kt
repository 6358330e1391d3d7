/*
 * Converts NetRelatedScene to and from its JSON wire string for Gson, mapping JSON null and
 * unknown strings to null.
 */
package com.talrabex.biz.player.queue.related.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetRelatedSceneTypeAdapter : TypeAdapter<NetRelatedScene?>() {

    override fun read(reader: JsonReader?): NetRelatedScene? {
        // A null reader is treated as no value.
        val token = reader?.peek() ?: return null
        // JSON null is consumed so the stream advances past it.
        if (token == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val value = reader.nextString()
        return NetRelatedScene.of(value)
    }

    override fun write(writer: JsonWriter?, value: NetRelatedScene?) {
        if (value == null) {
            writer?.nullValue()
            return
        }
        writer?.value(value.value)
    }

}
