/*
 * Lets Gson read and write QueueLoopMode as its value string, mapping JSON null to null both ways.
 */
package com.talrabex.player.api.queue.loopmode

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class QueueLoopModeTypeAdapter : TypeAdapter<QueueLoopMode?>() {
  override fun write(out: JsonWriter?, value: QueueLoopMode?) {
    if (value == null) {
      out?.nullValue()
      return
    }
    out?.value(value.value)
  }

  override fun read(reader: JsonReader?): QueueLoopMode? {
    val token = reader?.peek() ?: return null
    if (token == JsonToken.NULL) {
      reader.nextNull()
      return null
    }
    // Unrecognised strings go through QueueLoopMode.of and come back null instead of throwing.
    val loopModeValue = reader.nextString()
    return QueueLoopMode.of(loopModeValue)
  }
}
