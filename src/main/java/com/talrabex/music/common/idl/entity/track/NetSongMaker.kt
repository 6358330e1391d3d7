/*
 * Gson-mapped, parcelable artist id and name for one credited contributor; either field is null
 * when the JSON omits it.
 */
package com.talrabex.music.common.idl.entity.track

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class NetSongMaker : Parcelable {

  @SerializedName("artist_id")
  var artistId: String? = null
  @SerializedName("name")
  var name: String? = null

  override fun describeContents(): Int {
    return 0
  }
}
