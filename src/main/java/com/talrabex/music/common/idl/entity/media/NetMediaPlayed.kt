/*
 * Mutable Parcelable record of a played media item, holding its id, type, duration and played
 * milliseconds.
 */
package com.talrabex.music.common.idl.entity.media

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NetMediaPlayed(
    @SerializedName("media_id") var mediaID: String,
    @SerializedName("media_type") var mediaType: NetItemName?,
    @SerializedName("duration") var duration: Int,
    @SerializedName("played_mills") var playedMills: Int = -1
) : Parcelable {
    companion object {
        /**
         * Holds the key string "played_media", used with this record.
         */
        const val PARA_PLAYED_MEDIA = "played_media"
    }
}
