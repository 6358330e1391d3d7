package com.talrabex.music.common.idl.entity.track

import json.JsonName

import android.os.Parcel
import android.os.Parcelable

import com.talrabex.music.common.idl.entity.limiter.NetOperateLimit
import com.talrabex.music.common.idl.entity.media.NetItemName

/**
 * Only id, itemType, relationMedia and songMakerTeam are var. They are the only fields that can be
 * reassigned after the object is built.
 */
class NetBaseInfo : Parcelable {

    @JsonName("id")
    var id: String? = null

    @JsonName("name")
    val name: String? = null

    @JsonName("item_type")
    var itemType: NetItemName? = null

    @JsonName("sub_name")
    val subName: String? = null

    /**
     * Duration in milliseconds, held as a nullable Int.
     */
    @JsonName("duration_ms")
    val durationMs: Int? = null

    @JsonName("explicit")
    val explicit: Boolean? = null

    @JsonName("time_published")
    val timePublished: Long? = null

    @JsonName("limiter")
    val limiter: NetOperateLimit? = null

    @JsonName("relation_media")
    var relationMedia: String? = null

    @JsonName("song_maker_team")
    var songMakerTeam: NetSongMakerTeam? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes one int marker, which createFromParcel reads back. The pair must stay in step so
     * later parcel data lines up.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(1)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetBaseInfo> = object : Parcelable.Creator<NetBaseInfo> {
            override fun createFromParcel(parcel: Parcel): NetBaseInfo {
                return NetBaseInfo().apply {
                    parcel.readInt()
                }
            }

            override fun newArray(size: Int): Array<NetBaseInfo?> {
                return Array(size) {
                    null
                }
            }
        }
    }
}
