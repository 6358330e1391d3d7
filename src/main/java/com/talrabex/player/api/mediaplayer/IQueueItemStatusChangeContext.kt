/*
 * Identifies a queue item status change by a free-form type string.
 */
package com.talrabex.player.api.mediaplayer

interface IQueueItemStatusChangeContext {
    val type: String

    companion object {
        const val TYPE_LOAD_ENGINE_SOURCE = "loadEngineSource"
    }
}
