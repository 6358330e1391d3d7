package com.talrabex.biz.player.queue.related.net

import json.JsonName

import com.talrabex.music.common.arch.net.BaseNetResponse

class NetFeedRelatedMediaResponse : BaseNetResponse() {

    /**
     * Null when the response lacks a data field; check first.
     */
    @JsonName("data")
    var data: NetFeedRelatedMediaRespData? = null
        private set

}
