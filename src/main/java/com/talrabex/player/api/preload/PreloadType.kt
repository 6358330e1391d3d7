/*
 * Identifies a preload kind by its label, using three shared instances. It is not a data class, so
 * two instances with equal labels are not equal.
 */
package com.talrabex.player.api.preload

class PreloadType(val label: String) {
    companion object {
        val QUEUE = PreloadType("queue")
        val BUFFER_COMPLETE_RETRY = PreloadType("buffer_complete_retry")
        val NETWORK_AVAILABLE_RETRY = PreloadType("network_available_retry")
    }
}
