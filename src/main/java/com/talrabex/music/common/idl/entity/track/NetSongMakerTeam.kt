/*
 * Gson-mapped, parcelable lists of composer and lyricist credits, which the two join methods
 * flatten into one display string each.
 */
package com.talrabex.music.common.idl.entity.track

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class NetSongMakerTeam : Parcelable {


  @SerializedName("composers")
  var composers: List<NetSongMaker>? = null

  @SerializedName("lyricists")
  var lyricists: List<NetSongMaker>? = null

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Joins non-null composer names with separate, so "A", null, "B" gives "A/B"; returns null when
   * the list is null or the joined text is empty.
   */
  fun getAllComposerName(separate: String = "/"): String? {
    val composers = composers ?: return null
    val sb = StringBuffer()
    composers.mapNotNull { it.name }.forEach {
      if (sb.isNotEmpty()) {
        sb.append(separate)
      }
      sb.append(it)
    }
    return if (sb.isNotEmpty()) sb.toString() else null
  }

  /**
   * Same joining rules as getAllComposerName, applied to lyricists.
   */
  fun getAllLyricistName(separate: String = "/"): String? {
    val lyricists = lyricists ?: return null
    val sb = StringBuffer()
    lyricists.mapNotNull { it.name }.forEach {
      if (sb.isNotEmpty()) {
        sb.append(separate)
      }
      sb.append(it)
    }
    return if (sb.isNotEmpty()) sb.toString() else null
  }
}
