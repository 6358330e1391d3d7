/*
 * Client-level token that is always authorized, so its validity rests on expiresTime alone. It is
 * filled from the client-token response and mapped to Gson names. Clearing resets it to an empty
 * token with expiry 0.
 */
package com.talrabex.biz.profile.data

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.profile.authorization.BaseTokenInfo
import com.talrabex.biz.profile.net.NetGetClientTokenResponse

class ClientTokenInfo : BaseTokenInfo() {

    @SerializedName("expires_time")
    var expiresTime: Long = 0
        private set

    @SerializedName("client_token")
    var clientToken: String = ""
        private set

    override val expireTime: Long get() = expiresTime
    override fun isAuthorized(): Boolean = true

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
