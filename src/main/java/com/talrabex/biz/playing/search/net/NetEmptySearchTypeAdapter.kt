/*
 * Gson adapter that reads an empty-search code as a JSON integer and writes it back as one. Both
 * JSON null and unknown codes become Kotlin null.
 */
package com.talrabex.biz.playing.search.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetEmptySearchTypeAdapter : TypeAdapter<NetEmptySearchType>() {
  override fun read(reader: JsonReader?): NetEmptySearchType? {
    // peek() never returns null itself, so this only returns early when the reader is null, and
    // the stream is left untouched.
    if (reader?.peek() == null) return null
    if (reader.peek() == JsonToken.NULL) {
      reader.skipValue()
      return null
    }
    // A code outside 0..2, such as 5, is read here without error, and of() then returns null for
    // it.
    val type = reader.nextInt()
    return NetEmptySearchType.of(type)
  }

  override fun write(writer: JsonWriter?, type: NetEmptySearchType?) {
    if (type == null) {
      writer?.nullValue()
      return
    }
    writer?.also {
      it.value(type.type.toLong())
    }
  }
}
