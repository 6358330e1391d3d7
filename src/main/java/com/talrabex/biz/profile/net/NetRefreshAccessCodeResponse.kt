package com.talrabex.biz.profile.net

import aa.JsonName
import com.talrabex.music.common.arch.net.BaseNetResponse

/**
 * luna client刷新带用户身份信息的access_code的响应
 */
class NetRefreshAccessCodeResponse(
        /**
         * 带当前用户身份的access code
         */
        @JsonName("access_code")
        val accessCode: String,

        /**
         * access code过期时间
         */
        @JsonName("expires_time")
        val expiresTime: Long
) : BaseNetResponse()
