/*
 * Request body that SharkApi.getShark sends. It carries a list of media briefs and the check scene
 * under "media_list" and "scene".
 */
package com.talrabex.biz.player.shark.net

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.player.check.net.NetCheckScene
import com.talrabex.music.common.arch.net.BaseNetRequest
import com.talrabex.music.common.idl.entity.media.NetMediaBrief

class NetMGetSharkRequest(
    @SerializedName("media_list") val mediaList: List<NetMediaBrief>,
    @SerializedName("scene") val scene: NetCheckScene,
) : BaseNetRequest()
