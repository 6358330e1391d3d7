/*
 * One recent-played entry, pairing a media entity with the timestamp its play started; both stay
 * null when absent.
 */
package com.talrabex.biz.profile.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.media.NetMediaEntity

class NetPlayedMediaResource {

    @SerializedName("play_start_timestamp")
    var playStartTimestamp: Long? = null
        private set

    @SerializedName("media")
    var media: NetMediaEntity? = null
        private set
}
