package com.talrabex.player.api.queue.load

/**
 * value is a lowercase string, not the constant's own name.
 */
enum class LoadMoreMode(val value: String) {
    PREV("prev"), // load pre data
    NEXT("next") // load next data
}
