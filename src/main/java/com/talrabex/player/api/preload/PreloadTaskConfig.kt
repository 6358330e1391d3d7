package com.talrabex.player.api.preload

import json.JsonName
import com.talrabex.player.api.ttmediaplayer.PlayerMediaTag

/**
 * Settings for one preload task, read from the JSON keys in the annotations; type holds a
 * PreloadMediaType value string, audio by default.
 */
class PreloadTaskConfig {
    @JsonName("offset")
    var offset: Int = 0

    @JsonName("count")
    var count: Int = 1

    @JsonName("type")
    var type: String = PreloadMediaType.AUDIO.value

    @JsonName("size")
    var size: Int = 800

    @JsonName("download_progress")
    var downloadProgress: Int = 10

    @JsonName("network")
    var network: String? = null

    @JsonName("quality_size_config")
    var qualitySizeConfig: Map<String, Int>? = null

    @JsonName("media_tag")
    var mediaTag: PlayerMediaTag? = null

    override fun toString(): String {
        return "PreloadTaskConfig(offset=$offset, count=$count, type='$type', size=$size, downloadProgress=$downloadProgress, network=$network, qualitySizeConfig=$qualitySizeConfig, mediaTag=$mediaTag)"
    }
}
