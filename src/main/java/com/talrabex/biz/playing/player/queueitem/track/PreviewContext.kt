/*
 * Holds the queue type and whether the item came from another queue; both fields may be null.
 */
package com.talrabex.biz.playing.player.queueitem.track

data class PreviewContext(
    val queueType: String?,
    val fromOtherQueue:Boolean?
)
