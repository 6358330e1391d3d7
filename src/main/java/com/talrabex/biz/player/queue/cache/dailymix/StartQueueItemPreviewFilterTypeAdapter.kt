/*
 * Gson adapter that writes a filter type as its lowercase value and reads it back through
 * StartQueueItemPreviewFilterType.of, so an unknown string becomes null rather than an error.
 */
package com.talrabex.biz.player.queue.cache.dailymix

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class StartQueueItemPreviewFilterTypeAdapter : TypeAdapter<StartQueueItemPreviewFilterType?>() {
    override fun read(reader: JsonReader?): StartQueueItemPreviewFilterType? {
        val token = reader?.peek() ?: return null
        // A JSON null has to be consumed with nextNull so the reader moves past it before null is
        // returned.
        if (token == JsonToken.NULL) {
            reader.nextNull()

            return null
        }

        return StartQueueItemPreviewFilterType.of(reader.nextString())
    }

    /**
     * With a null writer, nothing is written.
     */
    override fun write(writer: JsonWriter?, type: StartQueueItemPreviewFilterType?) {
        if (type == null) {
            writer?.nullValue()
        } else {
            writer?.value(type.value)
        }
    }
}
