package com.talrabex.music.common.idl.entity.track

import aa.c_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class NetSongMaker : Parcelable {

  @c_2("artist_id")
  var artistId: String? = null
  /**
   * Makers with a null name are left out when team names are joined.
   */
  @c_2("name")
  var name: String? = null

  override fun describeContents(): Int {
    return 0
  }
}
