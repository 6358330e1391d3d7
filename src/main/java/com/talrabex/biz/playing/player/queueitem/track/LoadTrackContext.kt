/*
 * Holds a card context as string key/value pairs for loading a track.
 */
package com.talrabex.biz.playing.player.queueitem.track

data class LoadTrackContext(
        val cardContext: Map<String, String>
)
