/*
 * Supplies preload settings to the player: startup prefetch entries, per-playback-state preload
 * tasks and audio quality exponents. A built-in JSON default is parsed lazily. It is the fallback
 * default for the settings-backed config and the only source of exponents. The startup and task
 * lookups query the settings-backed config through value() on every call rather than keeping their
 * own copy. Task selection takes the entry that matches the media type and tag and has the highest
 * download-progress threshold not above the current buffer percentage.
 */
package com.talrabex.biz.player.preload

import com.talrabex.music.common.api.storage.ICommonStorage
import com.talrabex.music.common.arch.config.base.BaseConfig
import com.talrabex.music.common.arch.config.base.Option
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager
import com.talrabex.music.common.arch.util.json.JSONUtil
import com.talrabex.player.api.preload.IPreloadConfigManager
import com.talrabex.player.api.preload.PreloadConfig
import com.talrabex.player.api.preload.PreloadMediaType
import com.talrabex.player.api.preload.PreloadNetworkType
import com.talrabex.player.api.preload.PreloadQualityExponent
import com.talrabex.player.api.preload.PreloadTaskConfig
import com.talrabex.player.api.ttmediaplayer.PlayerMediaTag

/**
 * Has no mutable fields of its own; every lookup reads either the lazy default or the
 * settings-backed config.
 */
class PreloadConfigManager : IPreloadConfigManager {

  /**
   * Must stay declared before mPreloadConfigFromSettings, whose initializer reads it. Kotlin
   * initializes properties in declaration order, so moving it below would read an uninitialized
   * delegate. It is null if parsing yields null, which makes getExponent return null and the
   * settings default fall back to an empty PreloadConfig().
   */
  private val mDefaultPreloadConfig: PreloadConfig? by lazy {
    JSONUtil.fromJson(mDefaultPreloadConfigJson, PreloadConfig::class.java)
  }

  /**
   * Exponents come only from the built-in default, never from settings, and video always gets
   * null. In the default, lossless and spatial map to 4, highest to 2, higher to 1 and medium to
   * 0.
   */
  override fun getExponent(preloadMediaType: PreloadMediaType): List<PreloadQualityExponent>? {
    val startUpList = when (preloadMediaType) {
      PreloadMediaType.AUDIO -> mDefaultPreloadConfig?.audioExponent
      PreloadMediaType.VIDEO -> null
    }
    return startUpList
  }

  private val mPreloadConfigFromSettings = object :
    BaseConfig<PreloadConfig>("preload_config", (mDefaultPreloadConfig ?: PreloadConfig()), true, SettingsConfigManager) {
    override fun candidates(): List<Option<PreloadConfig>> {
      return emptyList()
    }

    override fun readValueFromStorage(storage: ICommonStorage, key: String, default: PreloadConfig): PreloadConfig {
      // A stored value that reads back as null is replaced by the default, so value() callers
      // below never see null from here.
      return storage.getObject(key, PreloadConfig::class.java, default) ?: default
    }

    override fun writeValueToStorage(storage: ICommonStorage, key: String, value: PreloadConfig) {
      storage.putObject(key, value)
    }
  }

  override val grade: Float
    get() = mPreloadConfigFromSettings.value().audioGrace

  override fun selectStartupConfig(mediaType: PreloadMediaType): PreloadTaskConfig? {
    // Matches only on type and ignores media tag, so the first entry listed wins. In the default
    // JSON the untagged entry of each type comes before its long_video-tagged one.
    return mPreloadConfigFromSettings.value().startup.find { config -> config.type == mediaType.value }
  }

  override fun selectTaskConfig(
    mediaType: PreloadMediaType,
    isInBg: Boolean,
    bufferPercent: Int,
    network: PreloadNetworkType?,
    mediaTag: PlayerMediaTag?
  ): PreloadTaskConfig? {
    // The background flag alone chooses which task list is searched; a null section makes the
    // whole result null.
    return if (isInBg) {
      mPreloadConfigFromSettings.value().backgroundPlaying
    } else {
      mPreloadConfigFromSettings.value().foregroundPlaying
    }?.run {
      // A task qualifies only if its mediaTag equals the given one, so a null mediaTag matches
      // only entries whose tag is null. Its download_progress must also be at most bufferPercent.
      this.tasks.filter {
        it.type == mediaType.value
          && it.mediaTag == mediaTag
          && it.downloadProgress <= bufferPercent
      }.maxByOrNull {
        it.downloadProgress
      }
    }
  }
}

/**
 * Built-in default configuration. The startup list and both playing sections hold an untagged and
 * a long_video-tagged entry for each type. The stop_threshold and resume_threshold fields are not
 * read anywhere in this manager.
 */
private const val mDefaultPreloadConfigJson =
        """{
        "audio_grade": 1.5,
        "startup": [
            {
                "offset": 0,
                "count": 2,
                "type": "audio",
                "size": 800
            },
            {
                "offset": 0,
                "count": 2,
                "type": "audio",
                "media_tag": {
                    "name": "long_video"
                },
                "size": 800
            },
            {
                "offset": 0,
                "count": 2,
                "type": "video",
                "size": 800
            },
            {
                "offset": 0,
                "count": 2,
                "type": "video",
                "media_tag": {
                    "name": "long_video"
                },
                "size": 800
            }
        ],
        "foreground_playing": {
            "stop_threshold": 5,
            "resume_threshold": 20,
            "tasks": [
                {
                    "download_progress": 10,
                    "offset": 1,
                    "count": 5,
                    "type": "audio",
                    "size": 240
                },
                {
                    "download_progress": 10,
                    "offset": 1,
                    "count": 5,
                    "type": "audio",
                    "media_tag": {
                        "name": "long_video"
                    },
                    "size": 240
                },
                {
                    "download_progress": 10,
                    "offset": 1,
                    "count": 5,
                    "type": "video",
                    "size": 600
                },
                {
                    "download_progress": 10,
                    "offset": 1,
                    "count": 5,
                    "type": "video",
                    "media_tag": {
                        "name": "long_video"
                    },
                    "size": 600
                },
                {
                    "download_progress": 100,
                    "offset": 1,
                    "count": 3,
                    "type": "video",
                    "size": 1500
                },
                {
                    "download_progress": 100,
                    "offset": 1,
                    "count": 3,
                    "type": "video",
                    "media_tag": {
                        "name": "long_video"
                    },
                    "size": 1500
                }
            ]
        },
        "background_playing": {
            "stop_threshold": 5,
            "resume_threshold": 20,
            "tasks": [
                {
                    "download_progress": 10,
                    "offset": 1,
                    "count": 1,
                    "type": "audio",
                    "size": 1000
                },
                {
                    "download_progress": 10,
                    "offset": 1,
                    "count": 1,
                    "type": "audio",
                    "media_tag": {
                        "name": "long_video"
                    },
                    "size": 1000
                },
                {
                    "download_progress": 10,
                    "offset": 1,
                    "count": 1,
                    "type": "video",
                    "size": 1000
                },
                {
                    "download_progress": 10,
                    "offset": 1,
                    "count": 1,
                    "type": "video",
                    "media_tag": {
                        "name": "long_video"
                    },
                    "size": 1000
                },
                {
                    "download_progress": 100,
                    "offset": 1,
                    "count": 5,
                    "type": "audio",
                    "size": 2500
                },
                {
                    "download_progress": 100,
                    "offset": 1,
                    "count": 5,
                    "type": "audio",
                    "media_tag": {
                        "name": "long_video"
                    },
                    "size": 2500
                },
                {
                    "download_progress": 100,
                    "offset": 1,
                    "count": 5,
                    "type": "video",
                    "size": 2500
                },
                {
                    "download_progress": 100,
                    "offset": 1,
                    "count": 5,
                    "type": "video",
                    "media_tag": {
                        "name": "long_video"
                    },
                    "size": 2500
                }
            ]
        },
        "audio_exponent": [
            {
                "quality": [
                    "lossless",
                    "spatial"
                ],
                "exponent": 4
            },
            {
                "quality": [
                    "highest"
                ],
                "exponent": 2
            },
            {
                "quality": [
                    "higher"
                ],
                "exponent": 1
            },
            {
                "quality": [
                    "medium"
                ],
                "exponent": 0
            }
        ]
    }"""
