/*
 * Converts NetPurchaseType to and from a JSON string for Gson. A JSON null and a null reader both
 * yield null.
 */
package com.talrabex.biz.membership.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetPurchaseTypeAdapter : TypeAdapter<NetPurchaseType?>() {
    override fun read(reader: JsonReader?): NetPurchaseType? {
        val token = reader?.peek() ?: return null
        if (token == JsonToken.NULL) {
            reader?.nextNull()
            return null
        }
        // A numeric token is read as its text, such as "1", and matches no constant, so it maps to
        // null. An object or array throws.
        val value = reader?.nextString()
        return NetPurchaseType.of(value)
    }
    override fun write(writer: JsonWriter?, type: NetPurchaseType?) {
        if (type == null) {
            writer?.nullValue()
            return
        }
        // Writes the wire string, so PurchaseTypeCoupon becomes "coupon".
        writer?.value(type.value)
    }
}
