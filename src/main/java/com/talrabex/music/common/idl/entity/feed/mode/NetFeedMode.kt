/*
 * Holds feed mode values that Gson fills from snake_case keys, nesting a NetFeedSceneMode and a
 * NetUrlInfo. sceneMode and type have private setters, so other code can only read them, while
 * Gson still writes them through reflection on the fields.
 */
package com.talrabex.music.common.idl.entity.feed.mode

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.talrabex.music.common.idl.entity.image.NetUrlInfo
import com.talrabex.music.common.idl.entity.media.NetItemName

class NetFeedMode() : Parcelable {
    @SerializedName("scene_mode")
    var sceneMode: NetFeedSceneMode? = null
        private set

    @SerializedName("expire_time")
    var expireTime: Long? = null

    @SerializedName("cutover_toast")
    var cutoverToast: String? = null

    @SerializedName("text")
    var text: String? = null

    @SerializedName("url_info")
    var urlInfo: NetUrlInfo? = null

    @SerializedName("type")
    var type: NetItemName? = null
        private set

    @SerializedName("upsell_scene")
    var upsellScene: String? = null

    class Creator : Parcelable.Creator<NetFeedMode> {
        override fun createFromParcel(parcel: Parcel): NetFeedMode {
            // Consumes the single int that writeToParcel writes and returns a new instance with
            // default values, so the two methods must change together.
            parcel.readInt()
            return NetFeedMode()
        }

        override fun newArray(size: Int): Array<NetFeedMode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how Android finds a Parcelable's
         * creator.
         */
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
