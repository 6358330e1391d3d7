/*
 * Describes an "audio_play_failed_change" performance event carrying the from and to track ids
 * plus a reason string.
 */
package com.talrabex.biz.player.check.failed

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.player.tea.performance.BasePlayingPerformanceEvent

class AudioPlayFailedChangeEvent(type: AudioPlayFailedChangeEvent.Type, @field:SerializedName("from_track_id") val fromTrackId: String, @field:SerializedName("to_track_id") val toTrackId: String) : BasePlayingPerformanceEvent("audio_play_failed_change") {

    data class Type(val value: String) {
        companion object {
            val CHECK = Type("check")
            val WEAK_NETWORK = Type("weak_network")
        }
    }

    /**
     * Stores only the wrapped string, so Gson writes "check" rather than a nested object with a
     * value field.
     */
    var type = type.value
}
