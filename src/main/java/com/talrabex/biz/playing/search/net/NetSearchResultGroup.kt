package com.talrabex.biz.playing.search.net

import json.JsonName

/**
 * Every field is optional, so data may be null even when hasMore is true.
 */
class NetSearchResultGroup {
  // 是否需要展示「展开全部」
  @JsonName("display_view_all")
  var displayViewAll: Boolean? = null
    private set

  @JsonName("data")
  var data: List<NetSearchResultItem>? = null
    private set

  // 描述
  @JsonName("description")
  var description: String? = null
    private set

  // 标题
  @JsonName("display_title")
  var displayTitle: String? = null
    private set

  /**
   * hasMore is nullable; a missing key gives null rather than false.
   */
  @JsonName("has_more")
  var hasMore: Boolean? = null
    private set

  @JsonName("id")
  var id: String? = null
    private set

  @JsonName("next_cursor")
  var nextCursor: String? = null
    private set

}
