/*
 * Read-only view of the car account: its id, name, type and login state. Login and bind extra
 * parameters default to null, so implementers override them only when they have extras to supply.
 */
package com.talrabex.music.car.adaption.common

interface ICarAccount {
    /**
     * 获取车机账号id
     */
    fun getCarAccountId(): String?

    /**
     * 获取车机账号名称
     */
    fun getCarAccountName(): String?

    /**
     * 获取车机账号类型
     */
    fun getAccountType(): String?

    /**
     * 车机账号是否登录
     */
    fun isCarAccountLogin(): Boolean

    /**
     * 登录额外参数
     */
    fun getLoginExtraParams(): Map<String, String>? {
        return null
    }

    /**
     * 绑定额外参数
     */
    fun getBindExtraParams(): Map<String, String>? {
        return null
    }
}
