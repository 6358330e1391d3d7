/*
 * Carries a list of media-with-duration entries, which Gson writes under the JSON key media.
 */
package com.talrabex.biz.profile.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetRequest
import com.talrabex.music.common.idl.entity.media.NetMediaWithDuration

class NetAppendMyRecentPlayedRequest(
    @SerializedName("media") val media: List<NetMediaWithDuration>
): BaseNetRequest()
