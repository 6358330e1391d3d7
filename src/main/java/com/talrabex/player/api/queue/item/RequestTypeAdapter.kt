/*
 * Converts RequestType to and from a bare JSON string through Gson, turning JSON null into a
 * Kotlin null and back.
 */
package com.talrabex.player.api.queue.item

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class RequestTypeAdapter : TypeAdapter<RequestType>() {

    override fun read(reader: JsonReader?): RequestType? {
        // A null reader also yields null instead of throwing.
        val token = reader?.peek() ?: return null
        if (token === JsonToken.NULL) {
            // The null token must be consumed so the reader moves past it before the caller reads
            // on.
            reader.skipValue()
            return null
        }
        return RequestType(reader.nextString())
    }

    override fun write(writer: JsonWriter?, requestType: RequestType?) {
        if (requestType != null) {
            writer?.value(requestType.value)
        } else {
            writer?.nullValue()
        }
    }
}
