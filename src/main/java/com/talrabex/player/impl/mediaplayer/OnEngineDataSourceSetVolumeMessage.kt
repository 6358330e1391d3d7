/*
 * Formats a log line that shows the predictTargetLoudness value from the volume info actually
 * applied for a data source.
 */
package com.talrabex.player.impl.mediaplayer

import com.talrabex.player.api.queue.item.VolumeInfo

import kotlin.jvm.internal.Lambda

class OnEngineDataSourceSetVolumeMessage(private val volumeInfo: VolumeInfo) : Lambda<String>(0),
    () -> String {
    override fun invoke(): String {
        return "onEngineDataSourceSet(), real set volumeInfo predictTargetLoudness: ${this.volumeInfo.predictTargetLoudness} "
    }
}
