package com.talrabex.biz.playing.search.net

import json.JsonName
import com.talrabex.music.common.idl.entity.image.NetUrlInfo

class NetSearchSceneMode {

    /**
     * 模式id
     */
    @JsonName("id")
    var id: String? = null
        private set

    /**
     * 模式标题文案
     */
    @JsonName("title")
    var title: String? = null
        private set

    /**
     * 模式描述
     */
    @JsonName("description")
    var description: String? = null
        private set

    /**
     * 模式图片
     */
    @JsonName("image_url")
    var imageUrl: NetUrlInfo? = null
        private set

    /**
     * 播放模式的队列 ID
     */
    @JsonName("sub_queue_type")
    var subQueueType: String? = null
        private set

    /**
     * 展示样式类型
     */
    @JsonName("style_type")
    var styleType: Byte? = null
        private set

    /**
     * Identity is the id alone: modes with equal ids, or both with null ids, compare equal
     * whatever their other fields.
     */
    override fun equals(other: Any?): Boolean {
        return other is NetSearchSceneMode && (this === other || id == (other as NetSearchSceneMode).id)
    }

    /**
     * Stays consistent with equals; a null id hashes to 0.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }
}
