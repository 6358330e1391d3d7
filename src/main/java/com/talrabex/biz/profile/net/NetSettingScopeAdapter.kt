/*
 * Gson adapter that reads and writes NetSettingScope as its bare integer code rather than the
 * constant name, and turns JSON null into Kotlin null.
 */
package com.talrabex.biz.profile.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetSettingScopeAdapter : TypeAdapter<NetSettingScope>() {
    override fun read(`in`: JsonReader?): NetSettingScope? {
        return when (`in`?.peek()) {
            null -> null
            JsonToken.NULL -> {
                // skipValue consumes the null token so the reader moves past it before null is
                // returned.
                `in`?.skipValue()
                null
            }
            else -> {
                // An int that matches no constant yields null, while a token nextInt cannot read
                // as an int makes it throw.
                NetSettingScope.of(`in`?.nextInt())
            }
        }
    }

    override fun write(out: JsonWriter?, value: NetSettingScope?) {
        if (value == null) {
            out?.nullValue()
        } else {
            // Only the integer code is written, for example ACCOUNT_TYPE becomes 2.
            out?.value(value.value.toLong())
        }
    }
}
