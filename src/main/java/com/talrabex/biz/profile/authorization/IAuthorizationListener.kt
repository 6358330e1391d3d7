package com.talrabex.biz.profile.authorization

import com.talrabex.biz.profile.AuthorizeStatus

/**
 * 登录状态变化监听
 */
interface IAuthorizationListener {
    /**
     * 登录状态变化
     *
     * @param status 登录状态
     * @param info 相关的Token信息
     */
    fun onAuthorizationChange(status: AuthorizeStatus, info: ITokenInfo?)
}
