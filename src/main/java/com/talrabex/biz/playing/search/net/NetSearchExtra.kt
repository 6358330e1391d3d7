/*
 * Extra fields returned with search results: the empty-search reason, a background colour string,
 * and opaque log and related-info strings. Every field defaults to null.
 */
package com.talrabex.biz.playing.search.net

import com.google.gson.annotations.SerializedName

class NetSearchExtra(
  @SerializedName("empty_search")
  val emptySearch: NetEmptySearchType? = null,
  @SerializedName("background_color")
  val backgroundColor: String? = null,
  @SerializedName("log_extra")
  val logExtra: String? = null,
  @SerializedName("search_related_info")
  val searchRelatedInfo: String? = null
)
