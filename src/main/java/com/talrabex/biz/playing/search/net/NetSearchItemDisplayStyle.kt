/*
 * Carries a search item's display_type string, which is null when absent.
 */
package com.talrabex.biz.playing.search.net

import com.google.gson.annotations.SerializedName

class NetSearchItemDisplayStyle {
  @SerializedName("display_type")
  var displayType: String? = null
    private set
}
