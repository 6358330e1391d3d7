/*
 * Holds the activity name and query type matched for a search item, both nullable strings filled
 * by Gson.
 */
package com.talrabex.biz.playing.search.net

import com.google.gson.annotations.SerializedName

class NetSearchItemActivityMatch {
  @SerializedName("activity_name")
  var activityName: String? = null
    private set

  @SerializedName("query_type")
  var queryType: String? = null
    private set
}
