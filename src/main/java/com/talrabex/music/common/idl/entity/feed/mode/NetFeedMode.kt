package com.talrabex.music.common.idl.entity.feed.mode

import json.JsonName
import android.os.Parcel
import android.os.Parcelable
import com.talrabex.music.common.idl.entity.image.NetUrlInfo
import com.talrabex.music.common.idl.entity.media.NetItemName

class NetFeedMode() : Parcelable {
    @JsonName("scene_mode")
    var sceneMode: NetFeedSceneMode? = null
        private set

    @JsonName("expire_time")
    var expireTime: Long? = null

    @JsonName("cutover_toast")
    var cutoverToast: String? = null

    @JsonName("text")
    var text: String? = null

    @JsonName("url_info")
    var urlInfo: NetUrlInfo? = null

    @JsonName("type")
    var type: NetItemName? = null
        private set

    @JsonName("upsell_scene")
    var upsellScene: String? = null

    /**
     * createFromParcel must read exactly what writeToParcel writes, which is one int.
     */
    class Creator : Parcelable.Creator<NetFeedMode> {
        override fun createFromParcel(parcel: Parcel): NetFeedMode {
            parcel.readInt()
            // The instance built here has all fields at their defaults. Nothing read from the
            // parcel sets them.
            return NetFeedMode()
        }

        override fun newArray(size: Int): Array<NetFeedMode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetFeedMode> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
