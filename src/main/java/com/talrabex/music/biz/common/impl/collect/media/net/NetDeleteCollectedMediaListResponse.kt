/*
 * Response to deleteCollectedMedia; data is set only by deserialization, so callers must handle
 * null when the payload lacks it.
 */
package com.talrabex.music.biz.common.impl.collect.media.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetResponse

class NetDeleteCollectedMediaListResponse : BaseNetResponse() {

    @SerializedName("data")
    var data: NetDeleteCollectedMediaListRespData? = null
        private set

}
