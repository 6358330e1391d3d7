/*
 * Describes a selectable search scene mode that Gson fills from JSON: id, title, description,
 * image, sub queue type and style type. Equality and hashing rest on id alone, so sets and maps
 * treat modes sharing an id as one.
 */
package com.talrabex.biz.playing.search.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.image.NetUrlInfo

class NetSearchSceneMode {

    /**
     * 模式id
     */
    @SerializedName("id")
    var id: String? = null
        private set

    /**
     * 模式标题文案
     */
    @SerializedName("title")
    var title: String? = null
        private set

    /**
     * 模式描述
     */
    @SerializedName("description")
    var description: String? = null
        private set

    /**
     * 模式图片
     */
    @SerializedName("image_url")
    var imageUrl: NetUrlInfo? = null
        private set

    /**
     * 播放模式的队列 ID
     */
    @SerializedName("sub_queue_type")
    var subQueueType: String? = null
        private set

    /**
     * 展示样式类型
     */
    @SerializedName("style_type")
    var styleType: Byte? = null
        private set

    /**
     * Modes with equal ids are equal even when other fields differ; two modes with null ids also
     * compare equal, and hashCode returns 0 for both to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is NetSearchSceneMode && (this === other || id == other.id)
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }
}
