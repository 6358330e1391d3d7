package com.talrabex.biz.player.check.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetRequest

class NetCheckRequest(
    @SerializedName("media_list") val mediaList: List<NetMediaAction>,
    @SerializedName("scene") val scene: NetCheckScene,
    @SerializedName("extra") val extra: NetFeedReportActionExtra?,
) : BaseNetRequest()
