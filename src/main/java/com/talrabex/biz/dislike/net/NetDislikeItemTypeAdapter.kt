/*
 * Gson adapter that converts NetDislikeItemType to and from its bare integer code.
 */
package com.talrabex.biz.dislike.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetDislikeItemTypeAdapter : TypeAdapter<NetDislikeItemType>() {
  override fun read(reader: JsonReader?): NetDislikeItemType? {
    val token = reader?.peek() ?: return null
    if (token == JsonToken.NULL) {
      // Consumes the JSON null so the reader moves past it.
      reader.nextNull()
      return null
    }
    val dropType = reader.nextInt()
    // An unknown code such as 5 becomes null instead of throwing.
    return NetDislikeItemType.of(dropType)
  }

  override fun write(writer: JsonWriter?, type: NetDislikeItemType?) {
    if (type == null) {
      writer?.nullValue()
      return
    }
    // Writes the code as a JSON number, so CANCEL_DISLIKE becomes 1.
    writer?.value(type.value.toLong())
  }
}
