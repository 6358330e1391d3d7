/*
 * Suggestion request for the query text. Each instance gets a fresh random UUID as sug_search_id
 * unless one is passed in, and the scene defaults to MAIN.
 */
package com.talrabex.biz.playing.search.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetRequest
import java.util.UUID

class NetQuerySugRequest(
  @SerializedName("q")
  val query: String? = null,
  @SerializedName("sug_scene")
  val sugScene: NetSugScene? = NetSugScene.MAIN,
  @SerializedName("sug_search_id")
  val sugSearchId: String = UUID.randomUUID().toString()
) : BaseNetRequest()
