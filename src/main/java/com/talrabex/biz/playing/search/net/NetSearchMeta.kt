package com.talrabex.biz.playing.search.net

import json.JsonName
import com.talrabex.music.common.idl.entity.media.NetItemName

/**
 * All fields default to null and only the deserializer can set them.
 */
class NetSearchMeta {
  @JsonName("activity_match")
  var activityMatch: NetSearchItemActivityMatch? = null
    private set

  @JsonName("display_style")
  var displayStyle: NetSearchItemDisplayStyle? = null
    private set

  @JsonName("doc_id")
  var docId: String? = null
    private set

  @JsonName("item_type")
  var itemType: NetItemName? = null
    private set

  @JsonName("lyrics_match")
  var lyricsMatch: NetSearchTrackLyricsMatch? = null
    private set

  /**
   * relScore arrives as a string and must be parsed before numeric comparison.
   */
  @JsonName("rel_score")
  var relScore: String? = null
    private set

  @JsonName("track_match")
  var trackMatch: NetSearchItemTrackMatch? = null
    private set
}
