/*
 * Lets a response object receive the Retrofit Call that produced it.
 */
package com.talrabex.music.common.arch.net.response

import retrofit2.Call

/**
 * 接口响应携带当前的Call数据包
 */
interface ICallHostResponse {
    fun setCall(call: Call<*>)
}
