/*
 * A Gson adapter that stores SlideDirection as its lowercase string value and reads it back
 * through SlideDirection.of.
 */
package com.talrabex.music.car.player.ui.pager

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class SlideDirectionTypeAdapter : TypeAdapter<SlideDirection>() {

    override fun read(reader: JsonReader?): SlideDirection? {
        // A null reader yields null without consuming anything.
        val token = reader?.peek() ?: return null
        if (token == JsonToken.NULL) {
            // The JSON null must be consumed so the reader moves past it.
            reader.nextNull()
            return null
        }
        // Unknown strings map to null instead of failing, so bad input silently becomes a missing
        // direction.
        return SlideDirection.of(reader.nextString())
    }

    override fun write(writer: JsonWriter?, direction: SlideDirection?) {
        if (direction == null) {
            // A null direction is written as JSON null; with a null writer nothing is written at
            // all.
            writer?.nullValue()
            return
        }

        writer?.value(direction.value)
    }
}
