package com.talrabex.biz.profile.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.talrabex.music.common.idl.profile.NetRecentPlayedScene

class NetRecentPlayedSceneAdapter : TypeAdapter<NetRecentPlayedScene>() {
    /**
     * A JSON null token gives null; any other token is read through nextString() and passed to
     * NetRecentPlayedScene.of(), so unrecognised strings map to null.
     */
    override fun read(reader: JsonReader?): NetRecentPlayedScene? {
        if (reader == null) return null
        val token = reader.peek() ?: return null
        return when (token) {
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            else -> {
                NetRecentPlayedScene.of(reader.nextString())
            }
        }
    }

    /**
     * Writes the scene's value string, not the enum constant name.
     */
    override fun write(out: JsonWriter?, item: NetRecentPlayedScene?) {
        if (item != null) {
            out?.value(item.value)
        } else {
            out?.nullValue()
        }
    }

}
