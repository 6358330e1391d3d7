/*
 * Gson adapter that writes a VolumeChangedWay as its value field and reads it back from a JSON
 * string through VolumeChangedWay.of. JSON null maps to Kotlin null in both directions, and a null
 * reader returns null without reading.
 */
package com.talrabex.music.common.arch.util.volume

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

internal class VolumeChangedWayTypeAdapter : TypeAdapter<VolumeChangedWay>() {

    override fun read(reader: JsonReader?): VolumeChangedWay? {
        return when (reader?.peek() ?: return null) {
            JsonToken.NULL -> {
                reader.skipValue()
                null
            }
            else -> {
                val value = reader.nextString()
                VolumeChangedWay.of(value)
            }
        }
    }

    override fun write(writer: JsonWriter?, value: VolumeChangedWay?) {
        if (value == null) {
            writer?.nullValue()
        } else {
            writer?.value(value.value)
        }
    }
}
