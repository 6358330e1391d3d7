/*
 * Serializes a Page as its bare name and reads it back as a new Page with a fresh id and tag. JSON
 * null, or a null reader, reads as Page.Null.
 */
package com.talrabex.music.common.idl.tea

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

internal class PageTypeAdapter : TypeAdapter<Page>() {
    override fun write(writer: JsonWriter, value: Page?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.value(value.name)
    }

    override fun read(reader: JsonReader?): Page {
        return when (reader?.peek()) {
            null -> Page.Null
            JsonToken.NULL -> {
                // Consuming the null token moves the reader past it before returning.
                reader!!.nextNull()
                Page.Null
            }
            else -> {
                Page(reader!!.nextString())
            }
        }
    }
}
