package com.talrabex.biz.player.mediaplayer.prerender

import json.JsonName

/**
 * 预渲染缓存条件配置
 */
data class PreRenderCondition(
        /**
         * @see NetItemName
         */
        @JsonName("media_type")
        val mediaType: String? = null,
        /**
         * 缓存必须要达到的大小，单位是kb
         */
        @JsonName("min_cache_size")
        val minCacheSize: Int? = null,
)
