/*
 * Identity contract: fetching tokens by type, either as a Completable or blocking, running and
 * aborting QR authorization, and managing authorization listeners. It also exposes the token
 * strings, per-path ticket headers and the current account.
 */
package com.talrabex.biz.profile

import android.content.Context
import android.util.Pair

import com.talrabex.biz.profile.authorization.FetchTokenContext
import com.talrabex.biz.profile.authorization.IAuthorizationListener
import com.talrabex.biz.profile.authorization.TokenType
import com.talrabex.music.common.idl.tea.EventContext

import io.reactivex.Completable

interface IIdentityManager {
    fun init()
    /**
     * force defaults to false but comes before the required context. To keep that default, callers
     * must pass context by name.
     */
    fun fetch(
        type: TokenType,
        force: Boolean = false,
        context: FetchTokenContext,
    ): Completable

    fun fetchSync(
        type: TokenType,
        force: Boolean = false,
        context: FetchTokenContext,
    )

    fun registerAuthorizationListener(listener: IAuthorizationListener)
    fun unregisterAuthorizationListener(listener: IAuthorizationListener)
    fun authorize(
        context: EventContext?,
        activity: Context,
        handler: IAuthorQRCodeHandler?,
        listener: IProfileStateListener?,
    )

    /**
     * silent defaults to true when no argument is given.
     */
    fun revokeAuthorize(silent: Boolean = true)
    fun abortAuthorization()
    fun isAuthorized(): Boolean

    val clientToken: String
    val authCode: String
    val accessCode: String
    val accessTicket: String
    fun getTicketHeader(path: String): List<Pair<String, String>>

    fun getAccount(): IAccount
}
