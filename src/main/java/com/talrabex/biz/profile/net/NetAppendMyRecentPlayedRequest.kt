package com.talrabex.biz.profile.net

import aa.JsonName
import com.talrabex.music.common.arch.net.BaseNetRequest
import com.talrabex.music.common.idl.entity.media.NetMediaWithDuration

/**
 * Request body for appending entries; the media list is sent under "media".
 */
class NetAppendMyRecentPlayedRequest(
    @JsonName("media") val media: List<NetMediaWithDuration>
): BaseNetRequest()
