/*
 * Formats a log line for setting an engine data source, showing the playable and the volume info
 * attached to it.
 */
package com.talrabex.player.impl.mediaplayer

import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.VolumeInfo

import kotlin.jvm.internal.Lambda

class OnEngineDataSourceSetMessage(
    private val playable: IPlayable,
    private val volumeInfo: VolumeInfo
) : Lambda<String>(0), () -> String {
    override fun invoke(): String =
        "onEngineDataSourceSet(), playable:${this.playable}, volumeInfo:${this.volumeInfo}"
}
