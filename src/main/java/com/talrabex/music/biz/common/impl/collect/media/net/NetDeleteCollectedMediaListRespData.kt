/*
 * Data part of a cancel-collect response; deletedMedia stays null if the server sends no
 * deleted_media field.
 */
package com.talrabex.music.biz.common.impl.collect.media.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.media.NetMediaBrief

class NetDeleteCollectedMediaListRespData {

    @SerializedName("deleted_media")
    var deletedMedia: List<NetMediaBrief>? = null
        private set

}
