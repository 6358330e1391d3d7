/*
 * Reads NetApplyFreeVipStatus from a JSON integer and writes back only its code. msg never appears
 * in JSON and is restored from the matched constant on read.
 */
package com.talrabex.biz.membership.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetApplyFreeVipStatusAdapter : TypeAdapter<NetApplyFreeVipStatus>() {
    override fun read(jsonReader: JsonReader?): NetApplyFreeVipStatus? {
        val peek = jsonReader?.peek()
        if (jsonReader == null || peek == null) {
            return null
        } else if (peek == JsonToken.NULL) {
            // consume the null token
            jsonReader.nextNull()
            return null
        } else {
            val value = jsonReader.nextInt()
            // Codes without a constant, such as 3 through 12, read as null rather than failing.
            return NetApplyFreeVipStatus.of(value)
        }

    }

    override fun write(out: JsonWriter?, value: NetApplyFreeVipStatus?) {
        if (value == null) {
            out?.nullValue()
        } else {
            out?.value(value.value)
        }
    }
}
