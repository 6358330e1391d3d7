package com.talrabex.biz.profile.tea

import com.talrabex.biz.profile.authorization.TokenType
import com.talrabex.music.common.idl.tea.EventContext

/**
 * Every context defaults to null, and ProfileEventLogger then logs through EventContext.ROOT. If
 * expiredTime is omitted, it is the call time in milliseconds.
 */
interface IProfileEventLogger {

    /**
     * 数据上报
     * @param status 登录结果
     */
    fun logUcLoginResult(status: LoginStatus, errorCode: String? = null, failInfo: String? = null, context: EventContext? = null)

    /**
     * 上报扫码登录通知
     */
    fun logLoginScan(context: EventContext? = null)

    /**
     * @param type token的类型
     * @param expiredType 过期类型
     * @param reason 过期原因
     * @param expiredTime token过期时间
     */

    fun logTokenExpiredEvent(
        type: TokenType?,
        expiredType: ExpiredType?,
        reason: String?,
        expiredTime: Long = System.currentTimeMillis(),
        context: EventContext? = null
    )


    /**
     * 数据上报
     */
    fun logUcLoginNotify(context: EventContext? = null)
}
