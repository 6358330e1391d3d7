/*
 * Enum of card entity kinds keyed by wire strings, with a lookup by string and a nested Gson
 * adapter that reads and writes that string rather than the constant name.
 */
package com.talrabex.music.common.idl.entity.card

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

enum class NetCardEntityType(
        val value: String
) {
    COVER("cover"),
    COMMUNITY("community"),
    PLAYLIST("playlist"),
    /**
     * 直播推荐理由
     */
    LIVE_REC_REASON("live_reco_reason"),
    /**
     * 直播状态
     */
    ANCHOR_LIVE_STATE("anchor_live_state");

    companion object {
        /**
         * Matches by value, not by name: of("live_reco_reason") gives LIVE_REC_REASON, while
         * of("LIVE_REC_REASON"), of(null) or an unknown string give null.
         */
        fun of(value: String?): NetCardEntityType? {
            return NetCardEntityType.values().firstOrNull {
                it.value == value
            }
        }
    }

    class NetCardEntityTypeAdapter : TypeAdapter<NetCardEntityType>() {
        /**
         * Null becomes JSON null; otherwise the wire string is written, e.g. PLAYLIST as
         * "playlist".
         */
        override fun write(writer: JsonWriter?, type: NetCardEntityType?) {
            writer?.apply {
                if (type == null) {
                    nullValue()
                } else {
                    value(type.value)
                }
            }
        }

        /**
         * A null reader gives null, and a JSON null gives null after its token is consumed; any
         * other string goes through of, so an unknown one also yields null.
         */
        override fun read(reader: JsonReader?): NetCardEntityType? {
            if ((reader?.peek()
                            ?: return null) == JsonToken.NULL) {
                reader?.skipValue()
                return null
            }
            return NetCardEntityType.of(reader?.nextString())
        }
    }
}
