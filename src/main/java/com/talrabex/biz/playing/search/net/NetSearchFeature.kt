package com.talrabex.biz.playing.search.net

import json.JsonName

/**
 * The scene flags are strings, while enableVideo and enableSearchUser are booleans; null means
 * unset.
 */
class NetSearchFeature(
  @JsonName("enable_search_scene_music")
  val enableSearchSceneMusic: String? = null,
  @JsonName("enable_search_scene_video")
  val enableSearchSceneVideo: String? = null,
  // 开启视频搜索能力
  @JsonName("enable_video")
  val enableVideo: Boolean? = null,
  @JsonName("search_all_config")
  val searchAllConfig: NetSearchAllConfig? = null,
  // 是否开启「用户」搜索结果
  @JsonName("enable_search_user")
  val enableSearchUser: Boolean? = null
)
