/*
 * Models one suggestion entry: content type, suggested text, an optional entity and a group id
 * shared by suggestions of one group, all filled by Gson and read-only to callers.
 */
package com.talrabex.biz.playing.search.net

import com.google.gson.annotations.SerializedName

/**
 * sug
 */
class NetSugEntry {

    /**
     * 接口返回内容类型
     */
    @SerializedName("content_type")
    var contentType: String? = null
        private set

    /**
     * 推荐词
     */
    @SerializedName("suggestion")
    var suggestion: String? = null
        private set

    /**
     * 相应内容实体，不一定有值
     */
    @SerializedName("entity")
    var entity: NetSugEntity? = null
        private set

    /**
     * 同一组sug内容的 id
     */
    @SerializedName("group_id")
    var groupId: String? = null
        private set
}
