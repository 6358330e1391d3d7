/*
 * Body for deleteCollectedMedia, listing the media to uncollect; unlike the collect request it
 * carries no scene or action.
 */
package com.talrabex.music.biz.common.impl.collect.media.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetRequest
import com.talrabex.music.common.idl.entity.media.NetMediaWithDuration

internal class NetDeleteCollectedMediaListRequest(
    @SerializedName("media") val media: List<NetMediaWithDuration>,
) : BaseNetRequest()
