package com.talrabex.biz.profile.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetClientTokenTriggerTypeAdapter : TypeAdapter<NetClientTokenTriggerType>() {
    /**
     * A JSON null token gives null; any other token is read through nextString() and passed to of(), so
     * unrecognised strings also map to null.
     */
    override fun read(reader: JsonReader?): NetClientTokenTriggerType? {
        if (reader == null) return null
        val token = reader.peek() ?: return null
        return when (token) {
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            else -> {
                NetClientTokenTriggerType.of(reader.nextString())
            }
        }
    }

    /**
     * Writes the wire string held in value, not the enum constant name.
     */
    override fun write(out: JsonWriter?, item: NetClientTokenTriggerType?) {
        if (item != null) {
            out?.value(item.value)
        } else {
            out?.nullValue()
        }
    }

}
