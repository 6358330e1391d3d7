/*
 * Supplies built-in preload settings, parsed once and lazily from an embedded JSON document into a
 * PreloadConfig. The startup selector returns the first entry for a media type. The task selector
 * works on the foreground or background task list and picks the entry that matches type and media
 * tag and has the highest download-progress threshold not above the current buffer percent. Audio
 * quality exponents come from the same document, video has none, and the grade falls back to 1.5
 * when absent. Every reader uses safe calls, so a null parse result gives null or that fallback.
 */
package com.talrabex.player.impl.preload

import com.talrabex.player.api.preload.IPreloadConfigManager
import com.talrabex.player.api.preload.PreloadConfig
import com.talrabex.player.api.preload.PreloadMediaType
import com.talrabex.player.api.preload.PreloadNetworkType
import com.talrabex.player.api.preload.PreloadQualityExponent
import com.talrabex.player.api.preload.PreloadTaskConfig
import com.talrabex.player.api.ttmediaplayer.PlayerMediaTag
import com.talrabex.player.impl.util.JSONUtil

class DefaultPreloadConfigManager : IPreloadConfigManager {
  /**
   * Parsed on first access from any member, and later calls reuse the same object. Entries come in
   * pairs, one without media_tag and one tagged long_video, so each media type has an untagged and
   * a tagged variant.
   */
  private val mDefaultPreloadConfig by lazy {
    JSONUtil.fromJson(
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
    }""", PreloadConfig::class.java
    )
  }

  /**
   * AUDIO returns the quality-to-exponent list; in the default document lossless and spatial map
   * to 4, highest to 2, higher to 1 and medium to 0. VIDEO always yields null.
   */
  override fun getExponent(preloadMediaType: PreloadMediaType): List<PreloadQualityExponent>? {
    return when (preloadMediaType) {
      PreloadMediaType.AUDIO -> {
        mDefaultPreloadConfig?.audioExponent
      }

      PreloadMediaType.VIDEO -> {
        null
      }
    }
  }

  /**
   * Reads audioGrace from the parsed config and returns 1.5f when the config or that field is
   * null.
   */
  override val grade: Float get() {
    return mDefaultPreloadConfig?.audioGrace ?: 1.5f
  }

  /**
   * Matches on type only and ignores the media tag. With the default document, AUDIO yields the
   * first, untagged audio entry (offset 0, count 2, size 800), so this method never returns the
   * tagged long_video entries. It returns null when no entry has that type.
   */
  override fun selectStartupConfig(mediaType: PreloadMediaType): PreloadTaskConfig? {
    return mDefaultPreloadConfig?.startup?.firstOrNull { mediaType.value == it.type }
  }

  /**
   * Example, foreground VIDEO with a tag matching the untagged entries: bufferPercent 50 keeps
   * only the threshold-10 entry (count 5, size 600). At 100 the threshold-100 entry (count 3, size
   * 1500) is also kept and wins. At 5 nothing is kept and the result is null.
   */
  override fun selectTaskConfig(
    mediaType: PreloadMediaType,
    isInBg: Boolean,
    bufferPercent: Int,
    network: PreloadNetworkType?,
    mediaTag: PlayerMediaTag?
  ): PreloadTaskConfig? {
    // isInBg chooses the background list, otherwise the foreground list; a missing section or task
    // list makes the whole result null.
    return if (isInBg) {
      mDefaultPreloadConfig?.backgroundPlaying
    } else {
      mDefaultPreloadConfig?.foregroundPlaying
    }?.tasks?.filter {
      mediaType.value == it.type &&
          mediaTag == it.mediaTag &&
          it.downloadProgress <= bufferPercent
    }?.maxByOrNull { config -> config.downloadProgress }
  }
}
