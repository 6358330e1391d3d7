/*
 * One group of search results with its title, description and items. Its has_more, next_cursor and
 * display_view_all values are kept exactly as the server sent them, and each field is null when
 * its key is missing.
 */
package com.talrabex.biz.playing.search.net

import com.google.gson.annotations.SerializedName

class NetSearchResultGroup {
  // 是否需要展示「展开全部」
  @SerializedName("display_view_all")
  var displayViewAll: Boolean? = null
    private set

  @SerializedName("data")
  var data: List<NetSearchResultItem>? = null
    private set

  // 描述
  @SerializedName("description")
  var description: String? = null
    private set

  // 标题
  @SerializedName("display_title")
  var displayTitle: String? = null
    private set

  @SerializedName("has_more")
  var hasMore: Boolean? = null
    private set

  @SerializedName("id")
  var id: String? = null
    private set

  /**
   * next_cursor is a string, the same type as the cursor field of NetSearchRequest.
   */
  @SerializedName("next_cursor")
  var nextCursor: String? = null
    private set

}
