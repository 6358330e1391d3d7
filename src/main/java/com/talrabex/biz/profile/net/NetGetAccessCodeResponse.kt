package com.talrabex.biz.profile.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetResponse

/**
 * luna client获取带用户身份信息的access_code的响应
 */
class NetGetAccessCodeResponse(
        /**
         * 带当前用户身份的access code
         */
        @SerializedName("access_code")
        val accessCode: String,
        /**
         * 当前账号对应的open_id
         */
        @SerializedName("open_id")
        val openUid: String,
        /**
         * access code过期时间
         */
        @SerializedName("expires_time")
        val expiresTime: Long
) : BaseNetResponse()
