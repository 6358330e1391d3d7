/*
 * Gson-mapped deeplink with a URL, text fields and an image, whose identity for equals and
 * hashCode is its id alone.
 */
package com.talrabex.music.common.idl.entity.deeplink

import com.google.gson.annotations.SerializedName

import com.talrabex.music.common.idl.entity.image.NetUrlInfo

class NetDeeplink {
    @SerializedName("deeplink_url")
    var deeplinkUrl: String? = null
        private set

    @SerializedName("description")
    var description: String? = null
        private set

    @SerializedName("id")
    var id: String? = null
        private set

    @SerializedName("image_url")
    var imageUrl: NetUrlInfo? = null
        private set

    @SerializedName("title")
    var title: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        // Two instances with the same id, including both null, are equal whatever their other
        // fields hold.
        return (other is NetDeeplink) && (this === other || id == other.id)
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode gives 0 for a null id, which keeps it consistent with equals.
        return id.hashCode()
    }
}
