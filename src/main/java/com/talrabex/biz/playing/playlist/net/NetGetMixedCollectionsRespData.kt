package com.talrabex.biz.playing.playlist.net

import json.JsonName

import com.talrabex.music.common.idl.entity.colloection.NetMixedCollectionItem

class NetGetMixedCollectionsRespData {
    @JsonName("has_more")
    var hasMore: Boolean? = null
        private set

    @JsonName("mixed_collections")
    var mixedCollections: List<NetMixedCollectionItem?>? = null
        private set

    @JsonName("next_cursor")
    var nextCursor: String? = null
        private set

    @JsonName("total_num")
    var totalNum: Int? = null
        private set
}
