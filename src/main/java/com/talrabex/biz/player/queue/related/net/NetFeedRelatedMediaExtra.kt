package com.talrabex.biz.player.queue.related.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.feed.extra.NetMediaPlayInfo
import com.talrabex.music.common.idl.entity.feed.extra.NetRecoSessionInfo

/**
 * 获取feed flow的补充参数
 * */
data class NetFeedRelatedMediaExtra(

    /**
     * 推荐会话信息
     * */
    @SerializedName("reco_session_info")
    val recoSessionInfo: NetRecoSessionInfo?,

    /**
     * 用户行为上报
     * */
    @SerializedName("recent_play_info")
    val recentPlayInfo: Map<String, NetMediaPlayInfo>?

)
