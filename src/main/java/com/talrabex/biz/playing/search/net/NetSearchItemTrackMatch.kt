package com.talrabex.biz.playing.search.net

import json.JsonName

/**
 * playable is nullable, so a missing key gives null, not false.
 */
class NetSearchItemTrackMatch {
  @JsonName("playable")
  var playable: Boolean? = null
    private set

  @JsonName("track_id")
  var trackId: String? = null
    private set

  @JsonName("track_name")
  var trackName: String? = null
    private set
}
