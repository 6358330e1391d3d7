/*
 * Top-level song-tab response, extending BaseNetResponse with the data payload.
 */
package com.talrabex.biz.player.queue.dailymix.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetResponse

class NetFeedSongTabResponse : BaseNetResponse() {
    /**
     * Null when the JSON has no data field; only deserialization sets it, since the setter is
     * private.
     */
    @SerializedName("data")
    var data: NetFeedSongTabRespData? = null
        private set
}
