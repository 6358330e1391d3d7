package com.talrabex.biz.feedmode

import aa.c_2
import com.talrabex.music.common.arch.net.BaseNetRequest
import com.talrabex.music.common.idl.entity.feed.NetFeedModeExtra

/**
 * Feed请求类
 */
data class NetFeedModeRequest(
    @c_2("ab_param")
    val abParam: String?,
    @c_2("feed_extra")
    val feedExtra: NetFeedModeExtra?
) : BaseNetRequest()
