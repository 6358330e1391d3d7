package com.talrabex.music.common.idl.entity.deeplink

import serialization.JsonName

import com.talrabex.music.common.idl.entity.image.NetUrlInfo

class NetDeeplink {
    @JsonName("deeplink_url")
    var deeplinkUrl: String? = null
        private set

    @JsonName("description")
    var description: String? = null
        private set

    @JsonName("id")
    var id: String? = null
        private set

    @JsonName("image_url")
    var imageUrl: NetUrlInfo? = null
        private set

    @JsonName("title")
    var title: String? = null
        private set

    /**
     * Equality uses only id, so deeplinks sharing an id match despite other fields; two null ids
     * also match.
     */
    override fun equals(other: Any?): Boolean {
        return (other is NetDeeplink) && (this === other || id == other.id)
    }

    /**
     * A null id hashes to 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
