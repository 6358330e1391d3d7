package com.talrabex.biz.player.queue.related.net

import json.JsonName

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
    @JsonName("played_media")
    val playedMedia: Collection<NetMediaPlayed>,

    /**
     * 相关的媒体
     * */
    @JsonName("related_media")
    val relatedMedia: Collection<NetMediaBrief>,

    /**
     * 请求的数量
     * */
    @JsonName("count")
    val count: Int,

    /**
     * 相关艺人ids
     * */
    @JsonName("artist_ids")
    val artistIds: Collection<String>?,

    /**
     * 获取哪个场景下面的相关推荐
     * */
    @JsonName("scene_name")
    val sceneName: NetRelatedScene,

    /**
     * feed请求次数
     * */
    @JsonName("req_count")
    val reqCount: Int,

    /**
     * 第一次请求的时间
     * */
    @JsonName("first_req_time")
    val firstReqTime: Long?,

    /**
     * 如果场景为search，传入搜索词
     * */
    @JsonName("search_query")
    val searchQuery: String?,

    /**
     * 如果场景为search, 传入搜索相关信息
     * */
    @JsonName("search_related_info")
    val searchRelatedInfo: String?,

    /**
     * 关联feed的额外参数
     * */
    @JsonName("feed_extra")
    val feedExtra: NetFeedRelatedMediaExtra?

) : BaseNetRequest()
