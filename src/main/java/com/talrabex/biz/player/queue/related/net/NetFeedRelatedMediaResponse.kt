/*
 * Response for the related-media endpoint, carrying its payload under "data"; null when the server
 * omits it.
 */
package com.talrabex.biz.player.queue.related.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetResponse

class NetFeedRelatedMediaResponse : BaseNetResponse() {

    @SerializedName("data")
    var data: NetFeedRelatedMediaRespData? = null
        private set

}
