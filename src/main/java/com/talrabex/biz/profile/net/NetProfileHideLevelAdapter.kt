/*
 * Gson adapter that converts NetProfileHideLevel to and from its integer value, with null passing
 * through in both directions.
 */
package com.talrabex.biz.profile.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetProfileHideLevelAdapter : TypeAdapter<NetProfileHideLevel>() {
    override fun read(reader: JsonReader?): NetProfileHideLevel? {
        if (reader == null) return null
        // A JSON null is consumed with nextNull() so the reader moves past it before null is
        // returned.
        val token = reader.peek() ?: return null
        return when (token) {
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            else -> {
                // nextInt() also accepts a numeric string such as "1" but throws on text like
                // "abc"; an unknown number such as 5 becomes null through of().
                NetProfileHideLevel.of(reader.nextInt())
            }
        }
    }

    override fun write(out: JsonWriter?, item: NetProfileHideLevel?) {
        if (item != null) {
            // Converting to Long selects JsonWriter's numeric overload, so VISIBLE is written as
            // the number 1 rather than a string.
            out?.value(item.value.toLong())
        } else {
            out?.nullValue()
        }
    }
}
