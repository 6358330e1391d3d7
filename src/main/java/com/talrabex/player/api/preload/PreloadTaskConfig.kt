/*
 * Holds the settings for one preload task as Gson-mapped fields, each keyed by the JSON name in
 * its annotation. Fields missing from the JSON keep the defaults set here, for example count 1,
 * audio type, size 800 and download progress 10.
 */
package com.talrabex.player.api.preload

import com.google.gson.annotations.SerializedName
import com.talrabex.player.api.ttmediaplayer.PlayerMediaTag

class PreloadTaskConfig {
    @SerializedName("offset")
    var offset: Int = 0

    @SerializedName("count")
    var count: Int = 1

    @SerializedName("type")
    var type: String = PreloadMediaType.AUDIO.value

    @SerializedName("size")
    var size: Int = 800

    @SerializedName("download_progress")
    var downloadProgress: Int = 10

    @SerializedName("network")
    var network: String? = null

    @SerializedName("quality_size_config")
    var qualitySizeConfig: Map<String, Int>? = null

    @SerializedName("media_tag")
    var mediaTag: PlayerMediaTag? = null

    /**
     * Includes every field, so a logged config shows the whole task.
     */
    override fun toString(): String {
        return "PreloadTaskConfig(offset=$offset, count=$count, type='$type', size=$size, downloadProgress=$downloadProgress, network=$network, qualitySizeConfig=$qualitySizeConfig, mediaTag=$mediaTag)"
    }
}
