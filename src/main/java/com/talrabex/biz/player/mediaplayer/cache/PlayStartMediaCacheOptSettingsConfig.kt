/*
 * Holds an integer setting under the key play_start_media_cache_opt, which defaults to EXP2 and is
 * kept for the session. Its two options are both described as caching that accounts for downloads.
 * When auto quality is chosen at play start, one option picks the quality with the highest cache
 * ratio and the other picks the quality that plays longest at the current network speed.
 */
package com.talrabex.biz.player.mediaplayer.cache

import com.talrabex.music.common.arch.config.base.IntConfig
import com.talrabex.music.common.arch.config.base.Option
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager

private const val EXP2 = 2
private const val EXP3 = 3

object PlayStartMediaCacheOptSettingsConfig : IntConfig(
    key = "play_start_media_cache_opt",
    defaultValue = EXP2,
    keepInSession = true,
    SettingsConfigManager
) {

    override fun candidates(): List<Option<Int>> {
        return listOf(
            Option("缓存资源考虑下载 + 起播的时候如果选择自动档，选择缓存比例最高的音质播放", EXP2),
            Option("缓存资源考虑下载 + 起播的时候如果选择自动档，选择当前网速下播放时长最长的音质播放", EXP3)
        )
    }

    /**
     * This is true for the default of 2. A stored value other than 2 or 3 makes both checks false.
     */
    fun isSelectMaxCacheRatioQuality(): Boolean {
        return value() == EXP2
    }

    fun isSelectMiniFullPlayTimeQuality(): Boolean {
        return value() == EXP3
    }
}
