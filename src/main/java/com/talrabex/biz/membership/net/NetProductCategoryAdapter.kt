/*
 * Converts NetProductCategory to and from a JSON string for Gson. A JSON null is consumed and
 * returned as null, and so is a null reader.
 */
package com.talrabex.biz.membership.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetProductCategoryAdapter : TypeAdapter<NetProductCategory?>() {
    override fun read(reader: JsonReader?): NetProductCategory? {
        val token = reader?.peek() ?: return null
        if (token == JsonToken.NULL) {
            reader?.nextNull()
            return null
        }
        // Strings and numbers are both read as text before lookup, so an unmatched value becomes
        // null instead of failing. Objects and arrays make nextString throw.
        val value = reader?.nextString()
        return NetProductCategory.of(value)
    }
    override fun write(writer: JsonWriter?, category: NetProductCategory?) {
        if (category == null) {
            writer?.nullValue()
            return
        }
        // Writes the wire string, so ProductCategoryYear becomes "year".
        writer?.value(category.value)
    }
}
