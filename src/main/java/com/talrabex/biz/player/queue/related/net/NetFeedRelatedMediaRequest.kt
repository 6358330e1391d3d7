package com.talrabex.biz.player.queue.related.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetRequest
import com.talrabex.music.common.idl.entity.media.NetMediaBrief
import com.talrabex.music.common.idl.entity.media.NetMediaPlayed

/**
 * 获取feed流item
 * */
class NetFeedRelatedMediaRequest(

    /**
     * 已播放的feed流
     * */
    @SerializedName("played_media")
    val playedMedia: Collection<NetMediaPlayed>,

    /**
     * 相关的媒体
     * */
    @SerializedName("related_media")
    val relatedMedia: Collection<NetMediaBrief>,

    /**
     * 请求的数量
     * */
    @SerializedName("count")
    val count: Int,

    /**
     * 相关艺人ids
     * */
    @SerializedName("artist_ids")
    val artistIds: Collection<String>?,

    /**
     * 获取哪个场景下面的相关推荐
     * */
    @SerializedName("scene_name")
    val sceneName: NetRelatedScene,

    /**
     * feed请求次数
     * */
    @SerializedName("req_count")
    val reqCount: Int,

    /**
     * 第一次请求的时间
     * */
    @SerializedName("first_req_time")
    val firstReqTime: Long?,

    /**
     * 如果场景为search，传入搜索词
     * */
    @SerializedName("search_query")
    val searchQuery: String?,

    /**
     * 如果场景为search, 传入搜索相关信息
     * */
    @SerializedName("search_related_info")
    val searchRelatedInfo: String?,

    /**
     * 关联feed的额外参数
     * */
    @SerializedName("feed_extra")
    val feedExtra: NetFeedRelatedMediaExtra?

) : BaseNetRequest()
