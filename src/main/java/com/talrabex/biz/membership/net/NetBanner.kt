/*
 * Holds banner text and link data: a title, a subtitle, a tag, a schema string and a free-form
 * extra string. All of them are nullable.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName

class NetBanner {
    @SerializedName("extra")
    var extra: String? = null
        private set

    /**
     * Kept as a raw string, and nothing in this class parses or checks it.
     */
    @SerializedName("schema")
    var schema: String? = null
        private set

    @SerializedName("sub_title")
    var subTitle: String? = null
        private set

    @SerializedName("tag")
    var tag: String? = null
        private set

    @SerializedName("title")
    var title: String? = null
        private set
}
