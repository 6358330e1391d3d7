/*
 * One page of a user's mixed collections as parsed by Gson: list and elements may be null, and
 * has_more, next_cursor and total_num describe paging.
 */
package com.talrabex.biz.playing.playlist.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.colloection.NetMixedCollectionItem

class NetGetMixedCollectionsRespData {
    @SerializedName("has_more")
    var hasMore: Boolean? = null
        private set

    @SerializedName("mixed_collections")
    var mixedCollections: List<NetMixedCollectionItem?>? = null
        private set

    @SerializedName("next_cursor")
    var nextCursor: String? = null
        private set

    @SerializedName("total_num")
    var totalNum: Int? = null
        private set
}
