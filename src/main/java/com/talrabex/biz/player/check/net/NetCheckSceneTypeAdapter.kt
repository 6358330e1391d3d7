/*
 * Gson adapter that writes a NetCheckScene as its integer code and reads integers back through
 * NetCheckScene.of.
 */
package com.talrabex.biz.player.check.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetCheckSceneTypeAdapter : TypeAdapter<NetCheckScene?>() {
    override fun write(out: JsonWriter?, value: NetCheckScene?) {
        // A null scene is written as JSON null.
        value?.value?.let { out?.value(it.toLong()) } ?: out?.nullValue()
    }

    override fun read(input: JsonReader?): NetCheckScene? {
        input?.peek() ?: return null
        // The null token is consumed so the reader advances past it.
        if (input?.peek() == JsonToken.NULL) {
            input?.nextNull()
            return null
        }

        // An unmatched code, such as 3, reads as null.
        val value = input?.nextInt()
        return NetCheckScene.of(value)
    }
}
