package com.talrabex.biz.profile.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetResponse

/**
 * luna client刷新带用户身份信息的access_code的响应
 */
class NetRefreshAccessCodeResponse(
        /**
         * 带当前用户身份的access code
         */
        @SerializedName("access_code")
        val accessCode: String,

        /**
         * access code过期时间
         */
        @SerializedName("expires_time")
        val expiresTime: Long
) : BaseNetResponse()
