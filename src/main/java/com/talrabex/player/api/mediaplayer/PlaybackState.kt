package com.talrabex.player.api.mediaplayer

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

enum class PlaybackState(val value: String) {
    PLAYBACK_STATE_START("start"),
    PLAYBACK_STATE_PLAYING("playing"),
    PLAYBACK_STATE_PAUSED("paused"),
    PLAYBACK_STATE_STOPPED("stopped"),
    PLAYBACK_STATE_ERROR("error");

    /**
     * START counts as playing: play was asked for and the engine is on its way.
     */
    fun isPlayingState(): Boolean {
        return this == PLAYBACK_STATE_START || this == PLAYBACK_STATE_PLAYING
    }

    class PlaybackStateTypeAdapter : TypeAdapter<PlaybackState?>() {
        override fun write(out: JsonWriter?, value: PlaybackState?) {
            if (value == null) {
                out?.nullValue()
                return
            }
            out?.value(value.value)
        }

        override fun read(reader: JsonReader?): PlaybackState? {
            val token = reader?.peek() ?: return null
            if (token == JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            val value = reader.nextString()
            return values().firstOrNull { it.value == value }
        }
    }
}
