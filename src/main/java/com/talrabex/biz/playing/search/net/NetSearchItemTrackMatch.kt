/*
 * Track match details for a search item: a playable flag, the track id and the track name, each
 * null if the server omits it.
 */
package com.talrabex.biz.playing.search.net

import com.google.gson.annotations.SerializedName

class NetSearchItemTrackMatch {
  @SerializedName("playable")
  var playable: Boolean? = null
    private set

  @SerializedName("track_id")
  var trackId: String? = null
    private set

  @SerializedName("track_name")
  var trackName: String? = null
    private set
}
