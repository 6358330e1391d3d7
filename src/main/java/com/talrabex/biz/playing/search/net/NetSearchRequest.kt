package com.talrabex.biz.playing.search.net

import json.JsonName
import com.talrabex.music.common.arch.net.BaseNetRequest

/**
 * cursor, searchId and fromSearchId are required; searchScene defaults to Main, and the other
 * optional fields default to null.
 */
class NetSearchRequest(
  @JsonName("search_type")
  val searchType: NetSearchType,
  @JsonName("q")
  val query: String,
  @JsonName("cursor")
  val cursor: String,
  @JsonName("search_method")
  val searchMethod: NetSearchMethod,
  @JsonName("search_id")
  val searchId: String,
  @JsonName("from_search_id")
  val fromSearchId: String,
  @JsonName("search_scene")
  val searchScene: NetSearchScene = NetSearchScene.Main,
  @JsonName("ab_param")
  val abParam: String? = null,
  @JsonName("last_viewed_media")
  val lastViewedMedia: String? = null,
  // 搜索场景名称
  @JsonName("scene_name")
  val sceneName: String? = null
) : BaseNetRequest()
