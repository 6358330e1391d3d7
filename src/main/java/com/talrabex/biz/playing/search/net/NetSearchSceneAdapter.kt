/*
 * Lets Gson read and write NetSearchScene as its plain string value, relying on NetSearchScene.of
 * for lookup.
 */
package com.talrabex.biz.playing.search.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetSearchSceneAdapter : TypeAdapter<NetSearchScene>() {
    override fun read(reader: JsonReader?): NetSearchScene? {
        // A null reader yields null, and a JSON null is consumed so the stream moves on; an
        // unrecognised string also becomes null instead of failing.
        val nextType = reader?.peek() ?: return null
        if (nextType == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val typeValue = reader.nextString()
        return NetSearchScene.of(typeValue)
    }

    override fun write(writer: JsonWriter?, value: NetSearchScene?) {
        // A null scene is written as JSON null, otherwise as its value string; with a null writer
        // nothing is written.
        if (value == null) {
            writer?.nullValue()
        } else {
            writer?.value(value.value)
        }
    }
}
