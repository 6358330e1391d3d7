/*
 * Gson adapter storing NetSearchItemType as its integer code. JSON null is skipped and read as
 * null, unknown codes read as null, and a null value writes JSON null.
 */
package com.talrabex.biz.playing.search.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetSearchItemTypeAdapter : TypeAdapter<NetSearchItemType>() {
  override fun read(reader: JsonReader?): NetSearchItemType? {
    if (reader?.peek() == null) return null
    if (reader.peek() == JsonToken.NULL) {
      reader.skipValue()
      return null
    }
    // Code 1 becomes Video and 2 becomes Track; 3 reads without error here but maps to null.
    val value = reader.nextInt()
    return NetSearchItemType.of(value)
  }

  override fun write(writer: JsonWriter?, value: NetSearchItemType?) {
    if (value == null) {
      writer?.nullValue()
      return
    }
    writer?.also {
      it.value(value.value.toLong())
    }
  }
}
