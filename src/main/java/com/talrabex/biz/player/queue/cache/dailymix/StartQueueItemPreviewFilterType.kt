/*
 * Preview filter modes keyed by lowercase config strings; of matches exactly and returns null
 * otherwise, for example for "ALL_PREVIEW".
 */
package com.talrabex.biz.player.queue.cache.dailymix

enum class StartQueueItemPreviewFilterType(val value: String) {
    ALL_PREVIEW("all_preview"),
    PREVIEW_RES_ONLY("preview_res_only");

    companion object {
        fun of(value: String) =
            values().firstOrNull { it.value == value }
    }
}
