/*
 * Search request body. Type, query, cursor, method, search id and from-search id must be given,
 * and search_scene defaults to Main. The ab_param, last-viewed and scene-name strings default to
 * null, which Gson omits unless nulls are serialized.
 */
package com.talrabex.biz.playing.search.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetRequest

class NetSearchRequest(
  @SerializedName("search_type")
  val searchType: NetSearchType,
  @SerializedName("q")
  val query: String,
  @SerializedName("cursor")
  val cursor: String,
  @SerializedName("search_method")
  val searchMethod: NetSearchMethod,
  @SerializedName("search_id")
  val searchId: String,
  @SerializedName("from_search_id")
  val fromSearchId: String,
  @SerializedName("search_scene")
  val searchScene: NetSearchScene = NetSearchScene.Main,
  @SerializedName("ab_param")
  val abParam: String? = null,
  @SerializedName("last_viewed_media")
  val lastViewedMedia: String? = null,
  // 搜索场景名称
  @SerializedName("scene_name")
  val sceneName: String? = null
) : BaseNetRequest()
