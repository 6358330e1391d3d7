/*
 * Gson adapter that stores a PlayerDataSource as its string value and reads one back through
 * PlayerDataSource.of. Unknown strings come back as UNKNOWN.
 */
package com.talrabex.player.api.queue.load

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class PlayerDataSourceTypeAdapter : TypeAdapter<PlayerDataSource>() {
    override fun read(reader: JsonReader?): PlayerDataSource? {
        // If the reader itself is null, the method returns null and reads nothing.
        return when (reader?.peek() ?: return null) {
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            // A number token still reads, because Gson's nextString coerces numbers to text, so it
            // ends up as UNKNOWN. Objects, arrays or booleans make nextString throw.
            JsonToken.STRING -> PlayerDataSource.of(reader.nextString())
            else -> PlayerDataSource.of(reader.nextString())
        }
    }

    /**
     * A null value is written as JSON null. If the writer is null, nothing is written.
     */
    override fun write(writer: JsonWriter?, value: PlayerDataSource?) {
        if (value == null) {
            writer?.nullValue()
            return
        }
        writer?.value(value.value)
    }
}
