package com.talrabex.biz.profile.data

import aa.c_2
import com.talrabex.biz.profile.authorization.BaseTokenInfo
import com.talrabex.biz.profile.net.NetGetClientTokenResponse

class ClientTokenInfo : BaseTokenInfo() {

    @c_2("expires_time")
    var expiresTime: Long = 0
        private set

    @c_2("client_token")
    var clientToken: String = ""
        private set

    override val expireTime: Long get() = expiresTime
    /**
     * This is true here even after clear() empties the token.
     */
    override val isAuthorized: Boolean get() = true

    /**
     * Resets to an empty string and 0, not null.
     */
    override fun clear() {
        clientToken = ""
        expiresTime = 0L
    }

    fun update(resp: NetGetClientTokenResponse) : ClientTokenInfo {
        clientToken = resp.clientToken
        expiresTime = resp.expiresTime
        return this
    }
}
