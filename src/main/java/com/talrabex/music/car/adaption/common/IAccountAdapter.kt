/*
 * Adapter contract through which the host reads the car account, listens for its changes and
 * decides login, binding and logout behavior. Only the listener setter, account getter and
 * cold-launch sync have to be implemented, and the rest have defaults. An id counts as valid when
 * it is not blank and longer than one character, so "a" fails and " a" passes.
 */
package com.talrabex.music.car.adaption.common

import com.talrabex.music.car.adaption.platform.DefaultAccountStatusListener

interface IAccountAdapter {
    /**
     * 设置车机账号监听器
     */
    fun setCarAccountListener(listener: IAccountStatusListener)

    /**
     * 获取车机账号信息
     */
    fun getCarAccount(): ICarAccount?

    /**
     * 车机账号登录后通知方法
     */
    fun notifyCarAccountLogin(){}

    /**
     * 同步车机账号登录到宿主，冷启动时判断
     */
    fun syncLoginWhenColdLaunch(): Boolean

    /**
     * 检查accountId的合法性
     */
    fun isAccountIdValid(accountId: String?) = !accountId.isNullOrBlank() && accountId.length > 1

    /**
     * 创建系统账号监听器用于监听系统账号
     */
    fun createSystemAccountListener(): IAccountStatusListener = DefaultAccountStatusListener()

    /**
     * 登录后是否需要跳转到车机账号绑定页
     */
    fun gotoBindSystemPageAfterLogin() = false

    /**
     * 跳转到车机应用
     */
    fun goCarApp(){}

    /**
     * 宿主登出后，车机账号是否需要解绑
     */
    fun unbindWhenLogout() = false
}
