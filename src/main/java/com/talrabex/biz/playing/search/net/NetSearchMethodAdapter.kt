/*
 * Gson adapter writing NetSearchMethod as its lowercase string and reading it back. JSON null or
 * an unrecognised string reads as Kotlin null.
 */
package com.talrabex.biz.playing.search.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetSearchMethodAdapter : TypeAdapter<NetSearchMethod>() {
  override fun read(reader: JsonReader?): NetSearchMethod? {
    if (reader?.peek() == null) return null
    if (reader.peek() == JsonToken.NULL) {
      reader.skipValue()
      return null
    }
    // nextString also accepts numbers, so 7 reads as "7", which of() then maps to null.
    val method = reader.nextString()
    return NetSearchMethod.of(method)
  }

  override fun write(writer: JsonWriter?, method: NetSearchMethod?) {
    if (method == null) {
      writer?.nullValue()
      return
    }
    writer?.also {
      it.value(method.value)
    }
  }
}
