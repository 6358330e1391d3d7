/*
 * Mutable holder for six playback timing durations, each starting at zero.
 */
package com.talrabex.player.api.ttmediaplayer

class MetricsInfo {
    var bufferringDur = 0L
    var firstPacketDecodeDur = 0L
    var firstRenderDur = 0L
    var firstRenderDurV2 = 0L
    var readFirstPacketDur = 0L
    var readHeadDur = 0L
}
