/*
 * Decides token validity from authorization and server time against expiry.
 */
package com.talrabex.biz.profile.authorization

import com.talrabex.music.common.arch.net.ServerTimeSynchronizer
import com.talrabex.music.common.arch.util.toSecond

abstract class BaseTokenInfo : ITokenInfo {

    abstract val expireTime: Long

    override fun isExpired() = !isValid()

    override fun isValid(): Boolean {
        // A three-minute margin applies, so an expireTime of 10000 stays valid through server
        // second 9820.
        return isAuthorized() && (ServerTimeSynchronizer.getServerUTCMillis().toSecond() <= ( expireTime - ( 3 * 60 * 1000L ).toSecond() ) )
    }
}
