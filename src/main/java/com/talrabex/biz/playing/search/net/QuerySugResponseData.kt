/*
 * Wraps the suggestion list from a query response; sugs stays null when the JSON omits it.
 */
package com.talrabex.biz.playing.search.net

import com.google.gson.annotations.SerializedName

class QuerySugResponseData {

    /**
     * sug 内容列表
     */
    @SerializedName("sugs")
    var sugs: List<NetSugEntry>? = null
        private set

}
