/*
 * Pairs three enum constants with lowercase wire strings; the reverse lookup returns null for
 * unknown or null input.
 */
package com.talrabex.player.api.tea

enum class BlockFinishReason(val value: String) {
    PLAY_RESUME("play_resume"),
    PLAY_SHIFT("play_shift"),
    PLAY_ERROR("play_error");

    companion object {

        fun of(value: String?): BlockFinishReason? {
            return values().find { it.value == value }
        }
    }
}
