package com.talrabex.biz.playing.search.net

import json.JsonName

class QuerySugResponseData {

    /**
     * sug 内容列表
     */
    @JsonName("sugs")
    var sugs: List<NetSugEntry>? = null
        /**
         * Null when the key is absent, distinct from an empty list.
         */
        private set

}
