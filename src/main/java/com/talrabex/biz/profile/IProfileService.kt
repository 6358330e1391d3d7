/*
 * Profile service contract reached through ILunaService. It covers QR authorization and its
 * revocation, account lookup and paged recently played media. It also has toggles for
 * basic-function mode and personalized recommendation, whose setters return Completables, plus
 * playlist ownership checks and listener registration.
 */
package com.talrabex.biz.profile

import android.content.Context

import com.talrabex.biz.profile.my.MyRecentPlayMediaResult
import com.talrabex.music.common.idl.contract.IViewContainer
import com.talrabex.music.common.idl.entity.media.NetItemName
import com.talrabex.music.common.idl.entity.playlist.NetPlaylist
import com.talrabex.music.common.idl.profile.NetRecentPlayedScene
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.open.sdk.api.main.FetchScene
import com.talrabex.music.open.sdk.api.main.ILunaDepend
import com.talrabex.music.open.sdk.api.main.ILunaService
import com.talrabex.player.api.playercontroller.plugin.IPlayerPluginBinder

import io.reactivex.Completable
import io.reactivex.Observable

interface IProfileService : ILunaService {
    /**
     * The two authorize overloads differ only in their third argument: an IAuthorQRCodeHandler
     * that receives QR status, or an IViewContainer. The state listener is optional in both.
     */
    fun authorize(
        context: EventContext?,
        activity: Context,
        handler: IAuthorQRCodeHandler,
        profileStateListener: IProfileStateListener? = null
    )

    fun authorize(
        context: EventContext?,
        activity: Context,
        container: IViewContainer,
        profileStateListener: IProfileStateListener? = null
    )

    fun revokeAuthorize()
    fun abortAuthorization()
    fun isAuthorized(): Boolean
    fun getAccount(): IAccount
    fun getAccountId(): String
    /**
     * All paging and filter arguments default to null, so a bare call leaves cursor, count, media
     * type and scene to the implementation.
     */
    fun getMyRecentPlayMedia(
        cursor: String? = null,
        count: Int? = null,
        mediaType: NetItemName? = null,
        scene: NetRecentPlayedScene? = null
    ): Observable<MyRecentPlayMediaResult>

    fun isBasicFunctionModeEnable(): Boolean
    fun setBasicFunctionMode(enable: Boolean): Completable
    fun isPersonalizedRecommendEnable(): Boolean
    fun setPersonalizedRecommend(enable: Boolean): Completable
    fun getPlayerPluginBinder(): IPlayerPluginBinder
    fun isPlaylistOwner(playlist: NetPlaylist?): Boolean
    fun registerProfileListener(listener: IProfileStateListener)
    fun unregisterProfileListener(listener: IProfileStateListener)
}
