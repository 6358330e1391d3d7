/*
 * Ranking and match metadata for a search item: the document id, the item type, a relevance score
 * kept as a string, and nested activity, lyrics, track and display-style details. All fields are
 * nullable with private setters, so only Gson populates them.
 */
package com.talrabex.biz.playing.search.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.media.NetItemName

class NetSearchMeta {
  @SerializedName("activity_match")
  var activityMatch: NetSearchItemActivityMatch? = null
    private set

  @SerializedName("display_style")
  var displayStyle: NetSearchItemDisplayStyle? = null
    private set

  @SerializedName("doc_id")
  var docId: String? = null
    private set

  @SerializedName("item_type")
  var itemType: NetItemName? = null
    private set

  @SerializedName("lyrics_match")
  var lyricsMatch: NetSearchTrackLyricsMatch? = null
    private set

  /**
   * rel_score is kept as a string, so any numeric use must parse it first.
   */
  @SerializedName("rel_score")
  var relScore: String? = null
    private set

  @SerializedName("track_match")
  var trackMatch: NetSearchItemTrackMatch? = null
    private set
}
