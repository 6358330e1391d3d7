/*
 * Body of the media mget call: briefs to resolve under media_list and a card context map under
 * card_context.
 */
package com.talrabex.biz.media

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetRequest
import com.talrabex.music.common.idl.entity.media.NetMediaBrief

internal class NetGetMediaRequest(
        @SerializedName("media_list") val mediaList: List<NetMediaBrief>,
        @SerializedName("card_context") val cardContext: Map<String, String>
) : BaseNetRequest()
