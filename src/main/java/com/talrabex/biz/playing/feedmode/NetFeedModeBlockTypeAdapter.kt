/*
 * Gson adapter that serialises NetFeedModeBlockType by its string value and reads it back through
 * of(). Unknown strings therefore become null instead of failing.
 */
package com.talrabex.biz.playing.feedmode

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetFeedModeBlockTypeAdapter : TypeAdapter<NetFeedModeBlockType>() {

    override fun write(out: JsonWriter?, feedModeBlockType: NetFeedModeBlockType?) {
        // Both a null value and a null writer are tolerated; a null writer writes nothing.
        if (feedModeBlockType == null) {
            out?.nullValue()
            return
        }
        out?.value(feedModeBlockType.value)
    }

    override fun read(`in`: JsonReader?): NetFeedModeBlockType? {
        val peek: JsonToken? = `in`?.peek()
        // Through the safe call, peek is null only when the reader itself is null.
        if (peek == null) {
            return null
        }
        if (peek == JsonToken.NULL) {
            // The null token must be consumed so the reader moves past it before the next field is
            // read.
            `in`?.nextNull()
            return null
        }
        // Gson's nextString also accepts number tokens as text and throws on objects or arrays.
        val strEnum = `in`?.nextString() ?: return null
        return NetFeedModeBlockType.of(strEnum)
    }
}
