/*
 * Converts NetReportType to and from its JSON string for Gson. JSON null and unknown strings both
 * read as a null type.
 */
package com.talrabex.biz.report.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetReportTypeAdapter : TypeAdapter<NetReportType>() {

    override fun read(reader: JsonReader?): NetReportType? {
        val token = reader?.peek() ?: return null
        if (token == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // Expects a string token here, and an unknown value such as "album" reads as null instead
        // of failing.
        val value = reader.nextString()
        return NetReportType.of(value)
    }

    override fun write(writer: JsonWriter?, type: NetReportType?) {
        if (type == null) {
            writer?.nullValue()
        } else {
            writer?.value(type.value)
        }
    }
}
