/*
 * A Gson TypeAdapter that pairs NetMembershipInclude constants with their wire strings, in the
 * same way NetButtonActionAdapter does.
 */
package com.talrabex.biz.membership.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetMembershipIncludeAdapter : TypeAdapter<NetMembershipInclude>() {
    override fun read(reader: JsonReader?): NetMembershipInclude? {
        // Returns null without reading anything when the reader is null.
        if (reader?.peek() == null) {
            return null
        }
        // Consumes the JSON null so that the stream moves past it before returning.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // For example, "assets" gives IncludeAssets. Unknown text gives null, and a later write of
        // that null emits JSON null.
        return NetMembershipInclude.of(reader.nextString())
    }

    /**
     * A null include is written as JSON null, and a null writer writes nothing.
     */
    override fun write(writer: JsonWriter?, include: NetMembershipInclude?) {
        if (include == null) {
            writer?.nullValue()
            return
        }
        writer?.value(include.value)
    }
}
