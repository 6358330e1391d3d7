/*
 * Holds one search result as parsed from JSON, with a slot for each content kind plus its id, item
 * type, scene mode and segment. Every field is nullable and read-only outside the class, so Gson
 * fills whichever keys the server sends and the rest stay null.
 */
package com.talrabex.biz.playing.search.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.album.NetAlbum
import com.talrabex.music.common.idl.entity.artist.NetArtist
import com.talrabex.music.common.idl.entity.deeplink.NetDeeplink
import com.talrabex.music.common.idl.entity.media.NetItemName
import com.talrabex.music.common.idl.entity.playlist.NetPlaylist
import com.talrabex.music.common.idl.entity.track.NetTrack
import com.talrabex.music.common.idl.entity.video.NetVideo

class NetSearchEntity {
  /**
   * Every setter here is private, so values arrive only through Gson's reflective field writes,
   * never from callers.
   */
  @SerializedName("album")
  var album: NetAlbum? = null
    private set

  @SerializedName("artist")
  var artist: NetArtist? = null
    private set

  @SerializedName("deeplink")
  var deeplink: NetDeeplink? = null
    private set

  @SerializedName("id")
  var id: String? = null
    private set

  /**
   * item_type is typed NetItemName, so how its JSON value is read depends on that type's own
   * definition.
   */
  @SerializedName("item_type")
  var itemType: NetItemName? = null
    private set

  @SerializedName("playlist")
  var playlist: NetPlaylist? = null
    private set

  /**
   * scene_mode and search_segment use types from this package, so their JSON form is governed by
   * their own definitions.
   */
  @SerializedName("scene_mode")
  var sceneMode: NetSearchSceneMode? = null
    private set

  @SerializedName("search_segment")
  var searchSegment: NetSearchSegment? = null
    private set

  @SerializedName("track")
  var track: NetTrack? = null
    private set

  @SerializedName("video")
  var video: NetVideo? = null
    private set
}
