/*
 * Request body for the collect endpoint, holding the media list plus an optional scene and collect
 * action, written by Gson under the snake_case keys given.
 */
package com.talrabex.music.biz.common.impl.collect.media.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.biz.common.api.collect.media.NetCollectActionType
import com.talrabex.music.common.arch.net.BaseNetRequest
import com.talrabex.music.common.idl.entity.media.NetMediaWithDuration

class NetCollectMediaRequest(
    @SerializedName("media")
    val media: List<NetMediaWithDuration>,
    @SerializedName("scene")
    val scene: String?,
    @SerializedName("collect_action")
    val collectAction: NetCollectActionType?,
) : BaseNetRequest()
