package com.talrabex.biz.media

import aa.c_2
import com.talrabex.music.common.arch.net.BaseNetRequest
import com.talrabex.music.common.idl.entity.media.NetMediaBrief

/**
 * MediaRepo sends exactly one brief here, together with the load context's card context.
 */
internal class NetGetMediaRequest(
        @c_2("media_list") val mediaList: List<NetMediaBrief>,
        @c_2("card_context") val cardContext: Map<String, String>
) : BaseNetRequest()
