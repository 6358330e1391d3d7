package com.talrabex.biz.playing.search.net

import json.JsonName
import com.talrabex.music.common.idl.entity.media.NetItemName

class NetSearchResultItem {
    /**
     * Bound to the JSON key "meta", not "data"; read-only outside this class.
     */
    @JsonName("meta")
    var data: NetSearchMeta? = null
        private set

    @JsonName("entity")
    var entity: NetSearchEntity? = null
        private set

    @JsonName("item_type")
    var itemType: NetItemName? = null
        private set
}
