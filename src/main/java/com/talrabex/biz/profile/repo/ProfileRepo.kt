/*
 * Wraps IProfileApi for callers and creates the Retrofit proxy lazily on first use. Most methods
 * return the API's Observable unchanged, so nothing is sent until the caller subscribes. getMyInfo
 * also writes the fetched user into AccountStorage as each response passes through. The list
 * overload of appendMyRecentPlayed subscribes by itself, logs the outcome and hands the
 * subscription to this repository through addTo.
 */
package com.talrabex.biz.profile.repo

import com.talrabex.biz.profile.AccountStorage
import com.talrabex.biz.profile.User
import com.talrabex.biz.profile.data.LunaAccount
import com.talrabex.biz.profile.net.NetAppendMyRecentPlayedRequest
import com.talrabex.biz.profile.net.NetAppendMyRecentPlayedResponse
import com.talrabex.biz.profile.net.NetGetMyInfoResponse
import com.talrabex.biz.profile.net.NetGetMyRecentPlayedRequest
import com.talrabex.biz.profile.net.NetGetRecentPlayedResponse
import com.talrabex.biz.profile.net.NetMGetSettingsRequest
import com.talrabex.biz.profile.net.NetMGetSettingsResponse
import com.talrabex.biz.profile.net.NetMSetSettingsRequest
import com.talrabex.biz.profile.net.NetMSetSettingsResponse
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.net.BaseNetRequest
import com.talrabex.music.common.arch.net.RetrofitManager
import com.talrabex.music.common.arch.userplugin.repo.BaseRepository
import com.talrabex.music.common.idl.entity.media.NetMediaWithDuration
import io.reactivex.Observable

class ProfileRepo: BaseRepository() {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
     * proxy.
     */
    private val mProfileApi: IProfileApi by lazy {
        RetrofitManager.create(IProfileApi::class.java)
    }

    private val mLogger = HostLogger("Luna-Profile", "ProfileRepo")

    /**
     * 获取用户信息
     */
    fun getMyInfo(): Observable<NetGetMyInfoResponse> {
        return mProfileApi.getMyInfo(BaseNetRequest())
            .run {
                // doOnNext runs before downstream subscribers receive the response, so
                // AccountStorage is already updated when they see it. It only runs if someone
                // subscribes.
                doOnNext {
                    // A null response or null data skips the storage update, and the response
                    // still goes downstream.
                    it?.data?.run {
                        // Each response builds a fresh User and LunaAccount instead of changing
                        // the stored one.
                        val newUser = User()
                        newUser.update(this)
                        val newAccount = LunaAccount().apply {
                            user = newUser
                        }
                        // Uses LunaAccount's equality. An account equal to the stored one skips
                        // setAccount, so repeated fetches of an unchanged profile don't write
                        // again.
                        if (newAccount != AccountStorage.getAccount()) {
                            mLogger.i { "AccountStorage changed, refresh and notify" }
                            AccountStorage.setAccount(newAccount)
                        } else {
                            mLogger.i { "AccountStorage not changed, do not refresh" }
                        }
                    }
                }
            }
    }

    fun getMyRecentPlayMedia(request: NetGetMyRecentPlayedRequest): Observable<NetGetRecentPlayedResponse> {
        return mProfileApi.getMyRecentPlayMedia(request)
    }

    fun appendMyRecentPlayed(request: NetAppendMyRecentPlayedRequest): Observable<NetAppendMyRecentPlayedResponse> {
        return mProfileApi.appendMyRecentPlayed(request)
    }

    fun getSettings(request: NetMGetSettingsRequest): Observable<NetMGetSettingsResponse> {
        return mProfileApi.getSettings(request)
    }

    fun setSettings(request: NetMSetSettingsRequest): Observable<NetMSetSettingsResponse> {
        return mProfileApi.setSettings(request)
    }

    /**
     * Fire-and-forget: it returns nothing, and a failure is only logged by the error callback, so
     * it never reaches the caller.
     */
    fun appendMyRecentPlayed(mediaList: List<NetMediaWithDuration>) {
        NetAppendMyRecentPlayedRequest(mediaList).run {
            mProfileApi.appendMyRecentPlayed(this).subscribe({
                mLogger.d { "appendMyRecentPlayed mediaList: $mediaList success" }
            }, {
                mLogger.e { "appendMyRecentPlayed mediaList: $mediaList failed" }
            }).addTo(this@ProfileRepo)
        }
    }
}
