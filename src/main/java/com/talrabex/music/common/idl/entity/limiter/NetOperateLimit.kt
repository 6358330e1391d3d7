package com.talrabex.music.common.idl.entity.limiter

import android.os.Parcelable
import json.JsonName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null and has a private setter. Outside code can only read them, and null
 * means the value was never set.
 */
@Parcelize
class NetOperateLimit : Parcelable {
    @JsonName("download_status")
    var downloadStatus: NetDownloadStatus? = null
        private set

    @JsonName("share_status")
    var shareStatus: NetShareStatus? = null
        private set

    /**
     * Entries the platform adapter does not recognise are read as null.
     */
    @JsonName("pinned_platforms")
    var pinnedPlatforms: List<NetPlatform>? = null
        private set

    @JsonName("sharable_platforms")
    var sharablePlatforms: List<NetPlatform>? = null
        private set

    @JsonName("background_play")
    var backgroundPlay: Boolean? = null
        private set

    @JsonName("can_plug")
    var canPlug: Boolean? = null
        private set
}
