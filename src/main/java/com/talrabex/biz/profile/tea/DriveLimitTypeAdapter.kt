/*
 * Gson adapter that maps DriveLimitType to and from its string value instead of the constant name.
 */
package com.talrabex.biz.profile.tea

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class DriveLimitTypeAdapter: TypeAdapter<DriveLimitType?>() {
    override fun read(jr: JsonReader?): DriveLimitType? {
        if (jr == null) return null
        // A JSON null is consumed with nextNull so the reader moves past it before null is
        // returned.
        val nextToken = jr.peek() ?: return null
        if (nextToken == JsonToken.NULL) {
            jr.nextNull()
            return null
        }

        val value = jr.nextString()
        // Unknown strings become null rather than failing the parse.
        return DriveLimitType.of(value)
    }

    override fun write(jw: JsonWriter?, value: DriveLimitType?) {
        if (value == null) {
            jw?.nullValue()
            return
        }

        // Writes the lowercase value, for example "login_qr", so read gets the same constant back.
        jw?.value(value.value)
    }

}
