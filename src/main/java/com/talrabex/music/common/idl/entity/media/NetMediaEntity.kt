package com.talrabex.music.common.idl.entity.media

import android.os.Parcelable
import com.talrabex.music.common.idl.entity.track.NetTrack
import json.JsonName
import kotlinx.parcelize.Parcelize

/**
 * All fields default to null and can be read but not set from outside.
 */
@Parcelize
class NetMediaEntity : Parcelable {
    @JsonName("media_id")
    var mediaId: String? = null
        private set

    @JsonName("media_type")
    var mediaType: NetItemName? = null
        private set

    @JsonName("track_entity")
    var trackEntity: NetTrack? = null
        private set
}
