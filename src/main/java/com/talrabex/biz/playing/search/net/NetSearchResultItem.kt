/*
 * Models one search result that Gson fills from the JSON keys meta, entity and item_type.
 */
package com.talrabex.biz.playing.search.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.media.NetItemName

class NetSearchResultItem {
    /**
     * Private setters keep callers read-only, while Gson writes the fields directly.
     */
    @SerializedName("meta")
    var data: NetSearchMeta? = null
        private set

    @SerializedName("entity")
    var entity: NetSearchEntity? = null
        private set

    @SerializedName("item_type")
    var itemType: NetItemName? = null
        private set
}
