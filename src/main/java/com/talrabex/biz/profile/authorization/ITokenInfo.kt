/*
 * Lets callers ask whether a token is authorized, expired or valid, and reset it with clear.
 */
package com.talrabex.biz.profile.authorization

interface ITokenInfo {

    /**
     * 是否存在且被授权
     */
    fun isAuthorized(): Boolean

    /**
     * 是否过期
     */
    fun isExpired(): Boolean

    /**
     * 是否存在且未过期
     */
    fun isValid(): Boolean

    fun clear()
}
