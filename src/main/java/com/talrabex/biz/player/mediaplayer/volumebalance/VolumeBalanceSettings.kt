/*
 * The top-level shape of the volume-balance JSON: one entity per item kind plus a map keyed by
 * quality. Each starts from defaults, so omitted sections still give usable limits.
 */
package com.talrabex.biz.player.mediaplayer.volumebalance

import com.google.gson.annotations.SerializedName

class VolumeBalanceSettings {

    @SerializedName("mv")
    val mv = VolumeBalanceEntity()

    @SerializedName("ugc_video")
    val ugcVideo = VolumeBalanceEntity()

    @SerializedName("track")
    val track = VolumeBalanceEntity()

    @SerializedName("ugc_clip")
    val ugcClip = VolumeBalanceEntity()

    @SerializedName("spatial_quality")
    val spatialQuality = VolumeBalanceEntity()

    /**
     * A map in the JSON replaces this default whole, so listing any quality drops the "immersive"
     * entry unless it is repeated.
     */
    @SerializedName("track_quality_volume")
    var trackQualityVolume: Map<String, VolumeBalanceEntity>? = defaultTrackQualityVolume

}
