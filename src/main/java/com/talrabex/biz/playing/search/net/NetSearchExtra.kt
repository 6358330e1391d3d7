package com.talrabex.biz.playing.search.net

import json.JsonName

/**
 * All fields are optional; a key missing from the payload leaves null.
 */
class NetSearchExtra(
  @JsonName("empty_search")
  val emptySearch: NetEmptySearchType? = null,
  @JsonName("background_color")
  val backgroundColor: String? = null,
  @JsonName("log_extra")
  val logExtra: String? = null,
  @JsonName("search_related_info")
  val searchRelatedInfo: String? = null
)
