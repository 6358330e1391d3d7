package com.talrabex.biz.profile.my

import com.talrabex.biz.profile.net.NetGetRecentPlayedResponseData
import com.talrabex.music.common.idl.result.BaseResult

/**
 * 自定义网络原始请求返回的 Result
 */
data class MyRecentPlayMediaResult(
    val data: NetGetRecentPlayedResponseData?
) : BaseResult()
