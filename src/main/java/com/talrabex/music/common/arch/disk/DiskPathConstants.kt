/*
 * Names of folders and files that app modules use for their data on disk, given relative to a base
 * directory chosen elsewhere. Each value is a plain relative name, except the brand ad entry,
 * which holds a nested path with a slash.
 */
package com.talrabex.music.common.arch.disk

/**
 * 定义磁盘路径相关常量信息
 */
object DiskPathConstants {

  /**
   * 品牌广告
   */
  const val BRAND_AD = "ad/brand_preload"

  /**
   * 下载模块
   */
  const val DOWNLOAD = "download"

  /**
   * 图片模块
   */
  const val FRESCO_IMAGE_CACHE = "image_cache"

  /**
   * IM
   */
  const val IM = "im"

  const val IM_RESOURCES = "im_resources"

  /**
   * 音乐模块
   */
  const val MUSIC = "music"

  /**
   * 网络模块
   */
  const val NET_CACHE_LOADER = "NetCacheLoader"

  /**
   * 数据库
   */
  const val DATABASES = "databases"

  const val KEVA = "keva"

  /**
   * 日志路径
   */
  const val ALOGS = "logs"

  /**
   * The names from here down carry no description, and changing any value points its users at a
   * different folder or file name.
   */
  const val PANGLE = "pangle_com.byted.pangle"
  const val PANGLE_P = "pangle_p"
  const val UPDATE_APK = "update.apk"
  /**
   * The three update names share the prefix update.apk, so any prefix match on UPDATE_APK also
   * matches the two names after it.
   */
  const val UPDATE_APK_PART = "update.apk.part"
  const val UPDATE_APK_PART_TP = "update.apk.part.tp"
  const val LIVE_ZEUS_P = "zeus_p"
  const val LIVE_ZEUS_LUNA_PLUGIN = "zeus_com.byted.live.inner.lunamusic"
  const val LIVE_RTC_LOG = "rtc_log"
  const val SLARDAR = "npth"
  const val PLUGINS = "plugins"
  const val GECKO = "offlineX"
  const val UPDATE_SDK = "update_sdk"
  const val WEBVIEW_BYTEDANCE = "webview_bytedance"

  const val CLOUD_UPLOADING = "cloud_uploading"
}
