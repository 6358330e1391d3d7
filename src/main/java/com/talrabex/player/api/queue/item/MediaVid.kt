/*
 * Pairs a full vid with a clip vid; isValid checks only that vid is non-empty.
 */
package com.talrabex.player.api.queue.item

data class MediaVid(val vid: String?, val clipVid: String?) {
    val isValid: Boolean
        get() = !vid.isNullOrEmpty()
}
