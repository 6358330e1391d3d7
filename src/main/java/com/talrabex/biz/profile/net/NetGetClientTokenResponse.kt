package com.talrabex.biz.profile.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetResponse

/**
 * acs client 获取用户访问凭证clientToken的响应
 */
class NetGetClientTokenResponse(
        /**
         * client token
         */
        @SerializedName("client_token")
        val clientToken: String,
        /**
         * client token过期时间
         */
        @SerializedName("expires_time")
        val expiresTime: Long
) : BaseNetResponse()
