/*
 * Media kind of a preload, each with a lowercase string value.
 */
package com.talrabex.player.api.preload

enum class PreloadMediaType(val value: String) {
    AUDIO("audio"),
    VIDEO("video");
}
