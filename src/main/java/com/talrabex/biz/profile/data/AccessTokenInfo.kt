/*
 * Holds one account's access credentials, built up in steps through the update overloads: an auth
 * code, then an open uid and access code from the get-access-code response, a replacement access
 * code on refresh, and a ticket with its expiry and update stamp from AccessTicketData. The
 * nullable backing fields carry the Gson JSON names, and the public getters map null to an empty
 * string or 0. isAuthorized only checks that the open uid and ticket are present. isValid adds a
 * check against synchronized server time that treats the ticket as expired a little early.
 */
package com.talrabex.biz.profile.data

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.profile.authorization.BaseTokenInfo
import com.talrabex.biz.profile.config.TokenExpireConfig
import com.talrabex.biz.profile.net.NetGetAccessCodeResponse
import com.talrabex.biz.profile.net.NetRefreshAccessCodeResponse
import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.arch.net.ServerTimeSynchronizer
import com.talrabex.music.common.arch.util.toSecond
import model.AccessTicketData

class AccessTokenInfo : BaseTokenInfo() {

    @SerializedName("auth_code")
    var mAuthCode: String? = null
        private set

    @SerializedName("open_uid")
    var mOpenUid: String? = null

    @SerializedName("access_code")
    var mAccessCode: String? = null
        private set

    @SerializedName("access_ticket")
    var mAccessTicket: String? = null
        private set

    @SerializedName("expire_time")
    var mExpireTime: Long? = null
        private set

    @SerializedName("update_time")
    var mUpdateTimeStamp: Long? = null
        private set

    val authCode: String get() = mAuthCode ?: ""
    val accessCode: String get() = mAccessCode ?: ""
    val accessTicket:String get() = mAccessTicket ?: ""
    val openUid: String get() = mOpenUid ?: ""
    /**
     * An unset expiry reads as 0, so isValid fails for any positive server time.
     */
    override val expireTime: Long get() = mExpireTime ?: 0

    /**
     * The auth code and access code are not checked, so a ticket with an open uid is enough.
     */
    override fun isAuthorized(): Boolean {
            if (mOpenUid.isNullOrBlank()) {
                return false
            }

            if (mAccessTicket.isNullOrBlank()) {
                return false
            }

            return true
        }

    override fun isValid(): Boolean {
            if (!isAuthorized()) {
                return false
            }
            val curUTC = ServerTimeSynchronizer.serverUTCMillis.toSecond()

            // The ready-expire margin is subtracted so the ticket is renewed before it really
            // lapses; e.g. expireTime 1000 with a 60-second margin stays valid through second 940.
            return curUTC <= (expireTime - TokenExpireConfig.accessTokenReadyExpireTime.toSecond())
        }

    /**
     * Builds a new instance field by field, so later updates to the copy leave this one unchanged.
     */
    fun copy(): AccessTokenInfo {
        return AccessTokenInfo().also {
            it.mAuthCode = this.mAuthCode
            it.mOpenUid = this.mOpenUid
            it.mAccessCode = this.mAccessCode
            it.mAccessTicket = this.mAccessTicket
            it.mExpireTime = this.mExpireTime
            it.mUpdateTimeStamp = this.mUpdateTimeStamp
        }
    }

    /**
     * After this, every getter returns "" or 0 and isAuthorized is false.
     */
    override fun clear() {
        mAuthCode = null
        mOpenUid = null
        mAccessCode = null
        mAccessTicket = null
        mExpireTime = null
        mUpdateTimeStamp = null
    }

    /**
     * Returns this for chaining, and leaves the ticket and expiry untouched.
     */
    fun update(resp: NetGetAccessCodeResponse): AccessTokenInfo {
        this.mOpenUid = resp.openUid
        this.mAccessCode = resp.accessCode
        return this
    }

    /**
     * A refresh replaces only the access code, so the ticket, expiry and open uid stay as they
     * were.
     */
    fun update(resp: NetRefreshAccessCodeResponse): AccessTokenInfo {
        this.mAccessCode = resp.accessCode
        return this
    }

    fun update(ticketData: AccessTicketData): AccessTokenInfo {
        this.mAccessTicket = ticketData.ticket
        this.mExpireTime = ticketData.expireTime
        this.mUpdateTimeStamp = ticketData.updateTimeStamp
        return this
    }

    fun update(authCode: String): AccessTokenInfo {
        this.mAuthCode = authCode
        return this
    }

    override fun toString(): String {
        return StringBuilder().apply {
            append("AccessTokenInfo(")
            // Credential values are printed only in debug builds, and release logs show just the
            // two times.
            if (HostContext.appInfo.isDebug) {
                append("authCode='$mAuthCode', openUid='$mOpenUid', accessCode='$mAccessCode', accessTicket='$mAccessTicket',")
            }
            append(" expireTime=$mExpireTime, updateTimeStamp=$mUpdateTimeStamp)")
        }.toString()
    }

    companion object {
        /**
         * A shared instance with every field null, so it is never authorized.
         */
        val EMPTY = AccessTokenInfo()
    }
}
