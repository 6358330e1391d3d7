package com.talrabex.biz.playing.search.net

import json.JsonName
import com.talrabex.music.common.arch.net.BaseNetRequest
import java.util.UUID

/**
 * Each instance gets a fresh random sugSearchId unless one is passed.
 */
class NetQuerySugRequest(
  @JsonName("q")
  val query: String? = null,
  @JsonName("sug_scene")
  val sugScene: NetSugScene? = NetSugScene.MAIN,
  @JsonName("sug_search_id")
  val sugSearchId: String = UUID.randomUUID().toString()
) : BaseNetRequest()
