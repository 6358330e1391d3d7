package com.talrabex.music.common.idl.entity.media

import android.os.Parcelable
import json.JsonName
import kotlinx.parcelize.Parcelize

/**
 * playedMills defaults to -1 when it is not given. mediaID is the only non-null field.
 */
@Parcelize
data class NetMediaPlayed(
    @JsonName("media_id") var mediaID: String,
    @JsonName("media_type") var mediaType: NetItemName?,
    @JsonName("duration") var duration: Int,
    @JsonName("played_mills") var playedMills: Int = -1
) : Parcelable {
    companion object {
        const val PARA_PLAYED_MEDIA = "played_media"
    }
}
