package com.talrabex.player.api.error

import com.google.gson.TypeAdapter
import com.google.gson.stream.a_2
import com.google.gson.stream.b_2
import com.google.gson.stream.c_2

class PlayerErrorTypeAdapter : TypeAdapter<PlayerErrorType>() {
    /**
     * A null reader returns null before any token is examined.
     */
    override fun read(reader: a_2?): PlayerErrorType? {
        val token = reader?.e0() ?: return null
        return when {
            // A NULL token yields null rather than the UNKNOWN that PlayerErrorType.of returns for
            // null.
            token == b_2.NULL -> {
                reader.a0()
                null
            }
            else -> PlayerErrorType.of(reader?.c0())
        }
    }

    override fun write(writer: c_2?, type: PlayerErrorType?) {
        if (type == null) {
            writer?.J()
            return
        }
        // Only the value string is written, so reading it back creates a new instance with the
        // same value.
        writer?.h0(type.value)
    }
}
