/*
 * Callbacks for changes in car account login state, identity and binding; ids and names may be
 * null.
 */
package com.talrabex.music.car.adaption.common

interface IAccountStatusListener {
    /**
     * 登录状态发生变化
     */
    fun onAccountLoginStateChange(accountId: String?, isLogin: Boolean)

    fun onAccountChange(accountId: String?, accountName: String?)

    fun onBindStatusChange(isBind: Boolean)
}
