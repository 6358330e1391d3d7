/*
 * Feature switches for search. The two scene flags arrive as strings, while the video and user
 * flags are booleans, and all of them stay null when the server omits them.
 */
package com.talrabex.biz.playing.search.net

import com.google.gson.annotations.SerializedName

class NetSearchFeature(
  @SerializedName("enable_search_scene_music")
  val enableSearchSceneMusic: String? = null,
  @SerializedName("enable_search_scene_video")
  val enableSearchSceneVideo: String? = null,
  // 开启视频搜索能力
  @SerializedName("enable_video")
  val enableVideo: Boolean? = null,
  @SerializedName("search_all_config")
  val searchAllConfig: NetSearchAllConfig? = null,
  // 是否开启「用户」搜索结果
  @SerializedName("enable_search_user")
  val enableSearchUser: Boolean? = null
)
