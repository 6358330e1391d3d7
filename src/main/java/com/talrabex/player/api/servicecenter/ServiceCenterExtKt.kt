/*
 * Helpers for the service center: fluent bind helpers that return the receiver for chaining, and a
 * typed lookup by bid.
 */
@file:JvmName("ServiceCenterExtKt")

package com.talrabex.player.api.servicecenter

import com.talrabex.player.servicecenter.impl.ServiceCenter

/**
 * 绑定服务
 * @param bid 业务线id
 */
fun <T : IBaseService> IServiceCenter.bindWrapper(bid: String, wrapper: ServiceWrapper<T>?): IServiceCenter {
    // A null wrapper binds nothing but still returns the receiver, so the chain continues.
    wrapper ?: return this
    bind(bid, wrapper.clazz, wrapper.instance)
    return this
}

/**
 * 获取业务方对象
 */
inline fun <reified T : IBaseService> getPlayerService(bid: String, clazz: Class<T>): T? {
    return ServiceCenter.get(bid, clazz)
}

/**
 * 根据条件绑定服务
 * @param condition 条件
 */
inline fun IServiceCenter.bindIf(
    condition: Boolean,
    bindAction: IServiceCenter.() -> Unit
): IServiceCenter {
    // bindAction runs with the center as its receiver only when the condition is true.
    if (condition)
        this.bindAction()
    return this
}
