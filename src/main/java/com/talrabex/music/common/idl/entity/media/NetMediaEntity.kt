/*
 * Parcelable media record that Gson fills from media_id, media_type and track_entity. All three
 * properties are nullable and are set only from inside the class.
 */
package com.talrabex.music.common.idl.entity.media

import android.os.Parcelable
import com.talrabex.music.common.idl.entity.track.NetTrack
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class NetMediaEntity : Parcelable {
    @SerializedName("media_id")
    var mediaId: String? = null
        private set

    @SerializedName("media_type")
    var mediaType: NetItemName? = null
        private set

    @SerializedName("track_entity")
    var trackEntity: NetTrack? = null
        private set
}
