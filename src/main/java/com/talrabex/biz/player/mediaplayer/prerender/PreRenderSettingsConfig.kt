/*
 * Holds the pre-render settings as one stored config object. Its default comes from parsing the
 * JSON at the bottom of the file. Each query calls value() again, so it reads the config in effect
 * at that moment. Media types and player types are matched by their string value against the lists
 * in that object. Reads and writes to storage handle the whole PreRenderConfig at once.
 */
package com.talrabex.biz.player.mediaplayer.prerender

import com.talrabex.music.common.api.storage.ICommonStorage
import com.talrabex.music.common.arch.config.base.BaseConfig
import com.talrabex.music.common.arch.config.base.Option
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager
import com.talrabex.music.common.arch.util.json.JSONUtil
import com.talrabex.music.common.idl.entity.media.NetItemName
import com.talrabex.player.api.playercontroller.PlayerType

/**
 * If JSONUtil returns null, the fallback is an all-default PreRenderConfig: enablePreRender is 0
 * and the lists are empty, so pre-rendering stays off.
 */
object PreRenderSettingsConfig : BaseConfig<PreRenderConfig>(
        "pre_render_config",
        JSONUtil.fromJson(DEFAULT_CONFIG, PreRenderConfig::class.java) ?: PreRenderConfig(),
        true,
        SettingsConfigManager
) {

    /**
     * Uses the first condition whose media_type equals the item's value and converts kb to bytes,
     * so ugc_video with 500 gives 512000. It returns null when no condition matches or
     * min_cache_size is absent. A null mediaType matches only a condition with no media_type.
     */
    fun getPreRenderMinCacheSize(mediaType: NetItemName?): Long? {
        return value().preRenderCondition.firstOrNull {
            it.mediaType == mediaType?.value
        }?.minCacheSize?.run {
            toLong() * 1024L
        }
    }

    fun isEnableLaunchPreRender(): Boolean {
        return value().enableLaunchPreRender
    }

    fun isEnablePreRender(): Boolean {
        // Only the exact value 1 enables pre-rendering; any other integer disables it.
        return value().enablePreRender == 1
    }

    fun isEnableScrollPreRender(): Boolean {
        return value().enableScrollPreRender
    }

    /**
     * 当前业务线是否支持预渲染
     */
    fun NetItemName.isSupportPreRender(): Boolean {
        // This is an exact string match, so an empty support_media_type list makes every media
        // type unsupported.
        return this.value in value().supportMediaType
    }

    /**
     * 当前播放器类型是否开放预渲染能力
     */
    fun PlayerType.isSupportPreRender(): Boolean {
        // The player type's value must appear exactly in support_bach_player_type.
        return this.value in value().supportBachPlayerType
    }

    /**
     * The single option, labelled off, is the all-default config: flag 0, no conditions, no
     * supported types.
     */
    override fun candidates(): List<Option<PreRenderConfig>> {
        return listOf(
                Option("关闭", PreRenderConfig())
        )
    }

    /**
     * If nothing is stored under the key, the default passed in is returned.
     */
    override fun readValueFromStorage(storage: ICommonStorage, key: String, default: PreRenderConfig): PreRenderConfig {
        return storage.getObject(key, PreRenderConfig::class.java) ?: default
    }

    override fun writeValueToStorage(storage: ICommonStorage, key: String, value: PreRenderConfig) {
        storage.putObject(key, value)
    }
}

private const val DEFAULT_CONFIG = """{
  "enable_pre_render": 1,
  "pre_render_condition": [
    {
        "media_type": "track",
        "min_cache_size": 240
    },
    {
        "media_type": "ugc_clip",
        "min_cache_size": 240
    },
    {
        "media_type": "ugc_video",
        "min_cache_size": 500
    },
    {
        "media_type": "mv",
        "min_cache_size": 500
    },
    {
        "media_type": "ads_video",
        "min_cache_size": 500
    }
  ],
  "support_media_type": [
    "track",
    "ugc_video",
    "mv",
    "ugc_clip",
    "ads_video"
  ],
  "support_bach_player_type": [
    "main",
    "sub",
    "video"
  ],
  "enable_launch_pre_render": false,
  "enable_scroll_pre_render": false
}"""
