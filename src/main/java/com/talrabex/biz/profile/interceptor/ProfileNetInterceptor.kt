/*
 * Adds the personalized-recommendation status header to every request, with a value read from
 * PersonalizedRecommendConfig.
 */
package com.talrabex.biz.profile.interceptor

import com.talrabex.biz.profile.msetting.PersonalizedRecommendConfig
import com.talrabex.music.common.arch.ext.getString
import com.talrabex.music.common.arch.net.interceptor.ILunaNetInterceptor
import okhttp3.Request

/**
 * 为请求添加个性化推荐状态header的拦截器
 */
internal object ProfileNetInterceptor : ILunaNetInterceptor {

  override fun processRequest(request: Request): Request {
    // addHeader appends, so any existing header with this name stays alongside it.
    return request.newBuilder().addHeader(
      "x-luna-personal-recommend-status",
      PersonalizedRecommendConfig.value().getString("1","0")
    ).build()
  }
}
