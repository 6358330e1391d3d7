/*
 * Policy hooks that decide whether to sync the car login at cold launch and whether to log out on
 * a car account change.
 */
package com.talrabex.music.car.adaption.common

interface IAccountStrategy {
    /**
     * 同步车机账号登录到宿主，冷启动时判断
     */
    fun syncLoginWhenColdLaunch(): Boolean

    /**
     * 车机账号发生变化时，是否需要登出当前账号
     */
    fun logoutWhenCarAccountChange(accountIsBound: Boolean):Boolean
}
