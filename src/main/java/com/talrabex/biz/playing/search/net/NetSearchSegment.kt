/*
 * Holds a search segment title and its top_delimiter flag, both nullable and filled by Gson.
 */
package com.talrabex.biz.playing.search.net

import com.google.gson.annotations.SerializedName

class NetSearchSegment {
    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("top_delimiter")
    var topDelimiter: Boolean? = null
        private set
}
