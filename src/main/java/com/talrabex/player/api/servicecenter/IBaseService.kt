/*
 * Lifecycle contract for services: each service exposes its bid and receives register, registered
 * and unregister callbacks.
 */
package com.talrabex.player.api.servicecenter

interface IBaseService {

    val bid: String

    /**
     *  当Service被注册成功时被回调
     */
    fun onRegistered() {}

    /**
     *  当Service被reset 时被回调，相当于该service被unregister,但未从servicecenter中删除
     */
    fun onUnRegister()

    fun onRegister(bid: String)
}
