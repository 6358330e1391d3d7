package com.talrabex.music.common.arch.net.interceptor

import com.talrabex.music.common.arch.net.BaseNetResponse
import okhttp3.Request
import okhttp3.Response

/**
 * 耗时/请求/结果等数据的包装
 */
data class LunaNetResult(
        val request: Request,
        val response: Response?,
        val baseResponse: BaseNetResponse?,
        val exception: Throwable?,
        val sendTime: Long,//发起网络请求的开始时间
        val sendDuration: Long,//耗时
        val attemptTimes: Int,//真实请求次数
        val retryTimesConfig: Int//配置的重试次数
)
