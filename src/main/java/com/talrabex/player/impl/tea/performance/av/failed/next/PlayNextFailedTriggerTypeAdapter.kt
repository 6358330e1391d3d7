/*
 * Gson adapter that stores PlayNextFailedTriggerType as its plain string type value and uses a
 * JSON null for a null value.
 */
package com.talrabex.player.impl.tea.performance.av.failed.next

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.talrabex.player.api.tea.queueitem.performance.fail.next.PlayNextFailedTriggerType

class PlayNextFailedTriggerTypeAdapter: TypeAdapter<PlayNextFailedTriggerType?>() {
    override fun read(reader: JsonReader?): PlayNextFailedTriggerType? {
        // A null reader yields null without consuming anything.
        val token = reader?.peek() ?: return null
        if (token == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // Any other token is read as a string, and Gson throws if it is neither a string nor a
        // number.
        return PlayNextFailedTriggerType(reader.nextString())
    }

    override fun write(writer: JsonWriter?, type: PlayNextFailedTriggerType?) {
        if (type == null) {
            // A null type writes a JSON null, and a null writer writes nothing.
            writer?.nullValue()
            return
        }
        writer?.value(type.type)
    }

}
