/*
 * Two states, LOGIN and LOGOUT, that account observers receive.
 */
package com.talrabex.music.car.account.event

enum class AccountEvent {
    /**
     * 登录
     */
    LOGIN,

    /**
     * 登出
     */
    LOGOUT
}
