package com.talrabex.biz.profile.net

import aa.JsonName
import com.talrabex.music.common.idl.entity.media.NetMediaEntity

class NetPlayedMediaResource {

    /**
     * Pairs a media entity with when its play started; both may be null.
     */
    @JsonName("play_start_timestamp")
    var playStartTimestamp: Long? = null
        private set

    @JsonName("media")
    var media: NetMediaEntity? = null
        private set
}
