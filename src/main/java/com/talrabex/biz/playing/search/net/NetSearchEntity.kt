package com.talrabex.biz.playing.search.net

import json.JsonName
import com.talrabex.music.common.idl.entity.album.NetAlbum
import com.talrabex.music.common.idl.entity.artist.NetArtist
import com.talrabex.music.common.idl.entity.deeplink.NetDeeplink
import com.talrabex.music.common.idl.entity.media.NetItemName
import com.talrabex.music.common.idl.entity.playlist.NetPlaylist
import com.talrabex.music.common.idl.entity.track.NetTrack
import com.talrabex.music.common.idl.entity.video.NetVideo

/**
 * All fields default to null and have private setters, so any payload may be absent and every
 * reader must null-check it.
 */
class NetSearchEntity {
  @JsonName("album")
  var album: NetAlbum? = null
    private set

  @JsonName("artist")
  var artist: NetArtist? = null
    private set

  @JsonName("deeplink")
  var deeplink: NetDeeplink? = null
    private set

  @JsonName("id")
  var id: String? = null
    private set

  /**
   * itemType is a NetItemName, separate from NetSearchItemType's numeric codes.
   */
  @JsonName("item_type")
  var itemType: NetItemName? = null
    private set

  @JsonName("playlist")
  var playlist: NetPlaylist? = null
    private set

  @JsonName("scene_mode")
  var sceneMode: NetSearchSceneMode? = null
    private set

  @JsonName("search_segment")
  var searchSegment: NetSearchSegment? = null
    private set

  @JsonName("track")
  var track: NetTrack? = null
    private set

  @JsonName("video")
  var video: NetVideo? = null
    private set
}
