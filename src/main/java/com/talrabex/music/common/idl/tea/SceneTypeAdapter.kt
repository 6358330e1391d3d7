package com.talrabex.music.common.idl.tea

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

internal class SceneTypeAdapter : TypeAdapter<Scene>() {
    override fun write(writer: JsonWriter, value: Scene?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // Writes the name as is so output doesn't depend on the device locale.
        // Scene("Search") writes "Search" and reads back equal.
        writer.value(value.sceneName)
    }

    override fun read(reader: JsonReader?): Scene {
        return when (reader?.peek()) {
            // A missing reader and a JSON null both give Scene.None.
            null -> Scene.None
            JsonToken.NULL -> {
                reader!!.nextNull()
                Scene.None
            }
            else -> {
                Scene(reader!!.nextString())
            }
        }
    }
}
