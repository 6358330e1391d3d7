/*
 * Carries one chosen stream variant together with the cache figures that justified choosing it.
 * MdlPlayDataBuilder fills it in, and because the class is open, a subclass can add fields.
 */
package com.talrabex.player.impl.mediaplayer.processor.loader

import com.talrabex.player.api.mediaplayer.playerinfo.VideoModelInfo
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.quality.UserSelectedQuality
import com.ss.ttvideoengine.DataLoaderHelper

open class MdlPlayData(
    /**
     * 业务质量
     */
    val quality: Quality,
    /**
     * 期望下载的音质
     */
    val userSelectedQuality: UserSelectedQuality,
    /**
     * 用于构造数据源信息
     */
    val videoModelInfo: VideoModelInfo,
    /**
     * 缓存比例
     */
    val cacheRatio: Float,
    /**
     * 缓存信息
     */
    val cacheInfo: DataLoaderHelper.DataLoaderCacheInfo,
    /**
     * 码率
     */
    val bitRate: Int
) {
    /**
     * Prints only the quality, the cache ratio and the bit rate; the model info and cache info
     * objects are left out of the text.
     */
    override fun toString(): String {
        return "quality: ${quality}, cacheRatio: ${cacheRatio}, bitRate: ${bitRate}"
    }
}
