/*
 * Parcelable holder for download, share, platform and background-play limits, filled from JSON by
 * Gson using the snake_case keys. Every property is nullable and can only be set inside the class,
 * so any key missing from the JSON leaves its property null.
 */
package com.talrabex.music.common.idl.entity.limiter

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class NetOperateLimit : Parcelable {
    @SerializedName("download_status")
    var downloadStatus: NetDownloadStatus? = null
        private set

    @SerializedName("share_status")
    var shareStatus: NetShareStatus? = null
        private set

    @SerializedName("pinned_platforms")
    var pinnedPlatforms: List<NetPlatform>? = null
        private set

    @SerializedName("sharable_platforms")
    var sharablePlatforms: List<NetPlatform>? = null
        private set

    @SerializedName("background_play")
    var backgroundPlay: Boolean? = null
        private set

    @SerializedName("can_plug")
    var canPlug: Boolean? = null
        private set
}
