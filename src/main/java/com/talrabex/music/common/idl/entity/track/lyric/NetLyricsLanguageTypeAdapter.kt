/*
 * A Gson adapter that maps NetLyricsLanguage to and from its code string, using
 * NetLyricsLanguage.of to read and the value property to write.
 */
package com.talrabex.music.common.idl.entity.track.lyric

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NetLyricsLanguageTypeAdapter : TypeAdapter<NetLyricsLanguage>() {
    override fun read(`in`: JsonReader?): NetLyricsLanguage? {
        val token = `in`?.peek()
        if (`in` == null || token == null) {
            return null
        } else if (token == JsonToken.NULL) {
            // The JSON null must be consumed so the reader advances before null is returned.
            `in`.nextNull()
            return null
        }
        val value = `in`.nextString()
        // Any code other than "ZH-HANS-CN" decodes to null.
        return NetLyricsLanguage.of(value)
    }

    override fun write(out: JsonWriter?, value: NetLyricsLanguage?) {
        if (value == null) {
            out?.nullValue()
            return
        }
        out?.value(value.value)
    }
}
