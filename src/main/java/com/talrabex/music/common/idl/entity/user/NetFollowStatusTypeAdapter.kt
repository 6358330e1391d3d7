/*
 * A Gson adapter that maps NetFollowStatusType to and from its integer code, using
 * NetFollowStatusType.of to read.
 */
package com.talrabex.music.common.idl.entity.user

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetFollowStatusTypeAdapter : TypeAdapter<NetFollowStatusType>() {
    override fun read(`in`: JsonReader?): NetFollowStatusType? {
        val token = `in`?.peek()
        if (`in` == null || token == null) {
            return null
        } else if (token == JsonToken.NULL) {
            // nextNull consumes the JSON null so the reader moves past it before null is returned.
            `in`.nextNull()
            return null
        }
        // A token that cannot be read as an int makes nextInt throw, while a valid integer with no
        // matching code, such as 9, yields null.
        val type = `in`.nextInt()
        return NetFollowStatusType.of(type)
    }

    override fun write(out: JsonWriter?, value: NetFollowStatusType?) {
        if (value == null) {
            out?.nullValue()
            return
        }
        // JsonWriter takes integral numbers as long, so the code is widened; for example,
        // FollowStatusTypeFollower is written as 3.
        out?.value(value.type.toLong())
    }
}
