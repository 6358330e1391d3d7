/*
 * Gson adapter that reads and writes NetUpsellItemType as a JSON string, mapping JSON null to null
 * in both directions.
 */
package com.talrabex.biz.startupdialog.impl.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.talrabex.biz.startupdialog.net.NetUpsellItemType

class NetUpsellItemTypeAdapter : TypeAdapter<NetUpsellItemType>() {

    override fun read(reader: JsonReader?): NetUpsellItemType? {
        if (reader == null) {
            return null
        }

      // Peeking first lets a JSON null be consumed by nextNull instead of making nextString fail.
      val v = reader.peek()
        if (v == JsonToken.NULL) {
            reader.nextNull()
            return null
        }

        // NetUpsellItemType.of decides how an unknown string maps.
        return NetUpsellItemType.of(reader.nextString())
    }

    override fun write(writer: JsonWriter?, type: NetUpsellItemType?) {
        val writerKt = writer ?: return
        if (type == null) {
            writerKt.nullValue()
            return
        }

        // Writes the same string value that read passes to of.
        writerKt.value(type.value)
    }
}
