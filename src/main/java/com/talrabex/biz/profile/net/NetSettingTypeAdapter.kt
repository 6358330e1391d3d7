/*
 * Gson adapter that reads and writes NetMSettingType through its integer value and its of lookup,
 * in the same way as NetSettingScopeAdapter; JSON null is read back as null.
 */
package com.talrabex.biz.profile.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetSettingTypeAdapter : TypeAdapter<NetMSettingType>() {
    override fun read(`in`: JsonReader?): NetMSettingType? {
        return when (`in`?.peek()) {
            null -> null
            JsonToken.NULL -> {
                // Consumes the null token so the stream stays positioned correctly for the next
                // value.
                `in`?.skipValue()
                null
            }
            else -> {
                // Unknown codes resolve to whatever NetMSettingType.of returns for them. A token
                // that is not an int makes nextInt throw.
                NetMSettingType.of(`in`?.nextInt())
            }
        }
    }

    override fun write(out: JsonWriter?, value: NetMSettingType?) {
        if (value == null) {
            out?.nullValue()
        } else {
            out?.value(value.value.toLong())
        }
    }
}
