/*
 * Lets Gson read NetActivityPromotionType from a JSON number and write it back as that number.
 * Both a JSON null and an unknown code become Kotlin null.
 */
package com.talrabex.biz.membership.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetActivityPromotionTypeAdapter : TypeAdapter<NetActivityPromotionType>() {
    override fun read(jsonReader: JsonReader?): NetActivityPromotionType? {
        val peek = jsonReader?.peek()
        if (jsonReader == null || peek == null) {
            return null
        } else if (peek == JsonToken.NULL) {
            // consume the null token
            jsonReader.nextNull()
            return null
        } else {
            // nextInt also accepts a quoted integer such as "3". A non-numeric string or an object
            // or array token makes it throw instead of returning null.
            val value = jsonReader.nextInt()
            return NetActivityPromotionType.of(value)
        }

    }

    /**
     * Only the numeric code is emitted, and a null value is written as JSON null.
     */
    override fun write(out: JsonWriter?, value: NetActivityPromotionType?) {
        if (value == null) {
            out?.nullValue()
        } else {
            out?.value(value.value)
        }
    }
}
