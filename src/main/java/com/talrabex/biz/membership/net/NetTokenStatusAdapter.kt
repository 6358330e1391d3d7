/*
 * Converts NetTokenStatus to and from a bare JSON integer for Gson. A JSON null is consumed and
 * returned as null, and a null reader also yields null.
 */
package com.talrabex.biz.membership.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetTokenStatusAdapter : TypeAdapter<NetTokenStatus?>() {
    override fun read(reader: JsonReader?): NetTokenStatus? {
        val token = reader?.peek() ?: return null
        if (token == JsonToken.NULL) {
            reader?.nextNull()
            return null
        }
        // 0 is a valid code that maps to Init, not null. Unlisted numbers such as 50 yield null,
        // and a token that isn't numeric makes nextInt throw.
        val value = reader?.nextInt()
        return NetTokenStatus.of(value)
    }
    override fun write(writer: JsonWriter?, tokenStatus: NetTokenStatus?) {
        if (tokenStatus == null) {
            writer?.nullValue()
            return
        }
        // Writes the code as a JSON number, so TokenStatusExpired becomes 101.
        writer?.value(tokenStatus.value.toLong())
    }
}
