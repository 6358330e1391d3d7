package com.talrabex.music.biz.common.impl.collect.media.net

import aa.c_2
import com.talrabex.music.biz.common.api.collect.media.NetCollectActionType
import com.talrabex.music.common.arch.net.BaseNetRequest
import com.talrabex.music.common.idl.entity.media.NetMediaWithDuration

/**
 * Only media is required. scene and collectAction may be null.
 */
class NetCollectMediaRequest(
    @c_2("media")
    val media: List<NetMediaWithDuration>,
    @c_2("scene")
    val scene: String?,
    @c_2("collect_action")
    val collectAction: NetCollectActionType?,
) : BaseNetRequest()
