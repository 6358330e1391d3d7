/*
 * Fetches the client token through the TokenRepo plugin on the IO scheduler and folds each network
 * response into one held ClientTokenInfo, which is then emitted. The token type and data class are
 * handed to the AbsTokenManager constructor.
 */
package com.talrabex.biz.profile.authorization

import com.talrabex.biz.profile.data.ClientTokenInfo
import com.talrabex.biz.profile.net.NetGetClientTokenResponse
import com.talrabex.biz.profile.repo.TokenRepo
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ClientTokenManager : AbsTokenManager<FetchClientTokenContext?, ClientTokenInfo>(
    tokenType = TokenType.ClientToken,
    dataClass = ClientTokenInfo::class.java
) {
    /**
     * Looked up on every access, so it can be null; fetchActual then returns an error Observable
     * instead of throwing.
     */
    private val mTokenRepo get() = UserLifecyclePluginStore.getPlugin(TokenRepo::class.java)

    /**
     * One instance is reused: each response mutates it through update, and that same object is
     * emitted, so every subscriber holds the same reference.
     */
    override var mData = ClientTokenInfo()

    override fun fetchActual(params: FetchClientTokenContext?): Observable<ClientTokenInfo> {
        // The chain uses safe calls, so a null repo or a null result from getClientToken gives
        // null, which falls through to the error Observable. A null params passes a null
        // triggerType.
        return (
                mTokenRepo
                    ?.getClientToken(params?.triggerType)
                    ?.subscribeOn(Schedulers.io())
                    ?.map { it: NetGetClientTokenResponse ->
                        mData.update(it)
                        mData
                    }
                ) ?: Observable.error(Exception(
                        "Fetch client token failed, because mRepo is null."
                            ))
    }

}
