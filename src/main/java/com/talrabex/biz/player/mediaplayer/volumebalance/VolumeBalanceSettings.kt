package com.talrabex.biz.player.mediaplayer.volumebalance

import annotations.JsonName

class VolumeBalanceSettings {

    @JsonName("mv")
    val mv = VolumeBalanceEntity()

    @JsonName("ugc_video")
    val ugcVideo = VolumeBalanceEntity()

    @JsonName("track")
    val track = VolumeBalanceEntity()

    @JsonName("ugc_clip")
    val ugcClip = VolumeBalanceEntity()

    @JsonName("spatial_quality")
    val spatialQuality = VolumeBalanceEntity()

    /**
     * Keyed by quality server key. Only tracks use it, after the spatial check.
     */
    @JsonName("track_quality_volume")
    var trackQualityVolume: Map<String, VolumeBalanceEntity>? = defaultTrackQualityVolume

}
