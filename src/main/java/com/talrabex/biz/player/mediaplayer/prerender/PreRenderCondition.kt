package com.talrabex.biz.player.mediaplayer.prerender

import com.google.gson.annotations.SerializedName

/**
 * 预渲染缓存条件配置
 */
data class PreRenderCondition(
        /**
         * @see NetItemName
         */
        @SerializedName("media_type")
        val mediaType: String? = null,
        /**
         * 缓存必须要达到的大小，单位是kb
         */
        @SerializedName("min_cache_size")
        val minCacheSize: Int? = null,
)
