/*
 * Works out how many bytes a preload task should fetch from the task config selected for the
 * current context. A per-quality size table in that config takes priority. Otherwise the config's
 * default size is scaled by the manager's grade, raised to an exponent that is matched by quality
 * string. Subclasses call getPreloadSizeByteByConfig, which returns null only when no task config
 * is selected.
 */
package com.talrabex.biz.player.queueitem

import com.talrabex.player.api.preload.BasePreloadTask
import com.talrabex.player.api.preload.IPreloadCallerContext
import com.talrabex.player.api.preload.PreloadContext
import com.talrabex.player.api.preload.PreloadMediaType
import com.talrabex.player.api.preload.PreloadQualityExponent
import com.talrabex.player.api.preload.PreloadTaskConfig
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.queue.item.IPlayable
import kotlin.math.pow

abstract class BaseBizPreloadTask<T : IPlayable>(
    playable: T,
    callerContext: IPreloadCallerContext
) : BasePreloadTask<T>(playable, callerContext) {
    //预载大小=配置的size*倍率^(清晰度指数)，单位kb
    private fun getPreloadSize(
        size: Int,
        grade: Float,
        quality: String?,
        exponent: List<PreloadQualityExponent>?
    ): Long {
        // The first exponent entry whose quality contains the given string wins. With no match, a
        // null list or a null quality on the entry, the exponent is 0, so the factor is grade^0 =
        // 1 and the plain size is used.
        val exponentNum = exponent?.firstOrNull {
            it.quality?.contains(quality) ?: false
        }?.exponent ?: 0

        // The KB value is truncated before the ×1024, so fractional KB are dropped: size 512,
        // grade 1.5 and exponent 2 give 512 × 2.25 = 1152 KB, which is 1,179,648 bytes.
        val result = (size * grade.pow(exponentNum)).toLong() * 1024L

        return result
    }


    //预载大小=qualitySizeConfig（分品质预载大小单位kb）
    private fun getPreloadSizeWithQuality(
        preloadTaskConfig: PreloadTaskConfig,
        quality: Quality
    ): Long? {
        val key = quality.serverKey
        // A missing table, or no entry for the quality's serverKey, returns null, and the caller
        // then falls back to the default-size formula.
        val preloadSizeKB = preloadTaskConfig.qualitySizeConfig?.get(key) ?: return null

        // The table holds KB, so 300 becomes 307,200 bytes.
        return preloadSizeKB.toLong() * 1024L
    }

    /**
     * 1.配置预载大小按品质的错误容错：当品质在配置中找不到，就用默认size计算的预载大小替代
     *
     * 2.取不到预载配置时返回null
     */
    protected fun getPreloadSizeByteByConfig(
        mediaType: PreloadMediaType,
        quality: Quality,
        exponentQuality: String?,
        preloadContext: PreloadContext
    ): Long? {
        val preloadConfigManager = preloadContext.preloadConfigManager

        // The task config is chosen by media type, background state, buffer percent, network type
        // and the playable's media tag; when nothing matches, neither sizing path runs.
        val preloadTaskConfig = preloadConfigManager.selectTaskConfig(
            mediaType,
            preloadContext.isInBg,
            preloadContext.bufferPercent,
            preloadContext.networkType,
            playable.playerMediaTag
        ) ?: return null

        //优先按品质获取预载大小
        val preloadSizeWithQuality = getPreloadSizeWithQuality(preloadTaskConfig, quality)
        if (preloadSizeWithQuality != null) {
            return preloadSizeWithQuality
        }
        //兜底逻辑，如分品质配置取不到则从默认size进行计算
        return getPreloadSize(
            preloadTaskConfig.size,
            preloadConfigManager.grade,
            exponentQuality,
            preloadConfigManager.getExponent(mediaType)
        )
    }
}
