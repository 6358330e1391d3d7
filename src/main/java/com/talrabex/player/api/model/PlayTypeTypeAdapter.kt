/*
 * Gson adapter storing PlayType as its lowercase value. Reading goes through `PlayType.of`, so
 * "Audio" is still accepted.
 */
package com.talrabex.player.api.model

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class PlayTypeTypeAdapter : TypeAdapter<PlayType>() {
  override fun read(reader: JsonReader?): PlayType? {
    return when (reader?.peek()) {
      null -> null
      // skipValue consumes the JSON null before null is returned, keeping the reader in step.
      JsonToken.NULL -> reader.skipValue().let { null }
      else -> PlayType.of(reader.nextString())
    }
  }

  override fun write(writer: JsonWriter?, value: PlayType?) {
    when {
      value == null -> writer?.nullValue()
      else -> writer?.value(value.value)
    }
  }

}
