/*
 * A Gson TypeAdapter that reads a NetButtonAction from its JSON string and writes it back as the
 * same string. JSON null and unknown strings both become null.
 */
package com.talrabex.biz.membership.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetButtonActionAdapter : TypeAdapter<NetButtonAction?>() {
    override fun read(reader: JsonReader?): NetButtonAction? {
        // Returns null without reading anything when the reader itself is null. peek only looks at
        // the next token and does not consume it.
        if (reader?.peek() == null) {
            return null
        }
        // The null token has to be consumed with nextNull, so that the reader moves past it before
        // the method returns.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // nextString takes string or number tokens and throws on any other token. For example,
        // "cancel_purchase" gives CancelPurchase.
        return NetButtonAction.of(reader.nextString())
    }

    /**
     * A null action is written as JSON null, and a null writer writes nothing at all.
     */
    override fun write(writer: JsonWriter?, action: NetButtonAction?) {
        if (action == null) {
            writer?.nullValue()
            return
        }
        writer?.value(action.value)
    }
}
