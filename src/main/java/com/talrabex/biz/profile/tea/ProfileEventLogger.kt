/*
 * Singleton that builds each profile event and logs it through the logger of the given
 * EventContext. When no context is given it uses EventContext.ROOT.
 */
package com.talrabex.biz.profile.tea

import com.talrabex.biz.profile.authorization.TokenType
import com.talrabex.music.common.arch.tea.logger.getLogger
import com.talrabex.music.common.idl.tea.EventContext

object ProfileEventLogger : IProfileEventLogger {
    override fun logLoginScan(context: EventContext?) {
        (context ?: EventContext.ROOT).getLogger().logEvent(LoginScanEvent())
    }

    override fun logTokenExpiredEvent(
        type: TokenType?,
        expiredType: ExpiredType?,
        reason: String?,
        expiredTime: Long,
        context: EventContext?
    ) {
        (context ?: EventContext.ROOT).getLogger().logEvent(TokenExpiredEvent().apply {
            // Enum arguments are stored as their string values, and a null argument leaves the
            // matching field null.
            tokenType = type?.value
            this.expiredType = expiredType?.value
            tokenExpiredTime = expiredTime
            tokenExpiredReason = reason
        })
    }

    override fun logUcLoginNotify(context: EventContext?) {
        (context ?: EventContext.ROOT).getLogger().logEvent(UcLoginNotifyEvent())
    }

    /**
     * A null errorCode becomes "-1" and a null failInfo becomes "", so UcLoginResultEvent always
     * gets non-null strings.
     */
    override fun logUcLoginResult(status: LoginStatus, errorCode: String?, failInfo: String?, context: EventContext?) {
        (context ?: EventContext.ROOT).getLogger()
            .logEvent(UcLoginResultEvent(status.value, errorCode ?: "-1", failInfo ?: ""))

    }
}
