/*
 * Helpers for reaching a service register from a fragment and for registering by reified type.
 */
package com.talrabex.music.car.common.service

import androidx.fragment.app.Fragment

/**
 * Climbs the parent fragments and returns the first host whose register is non-null; hosts with a
 * null register are passed over.
 */
fun Fragment.findParentServiceRegister(): IServiceRegister? {
    var parent = this.parentFragment
    while (parent != null) {
        val delegate = if (parent is IServiceRegisterHost) parent else null
        delegate?.serviceRegister?.let {
            return@findParentServiceRegister it
        }

        parent = parent.parentFragment
    }

    return null
}

/**
 * Keys the service by the static type T, not by the instance's runtime class.
 */
inline fun <reified T : IService> IServiceRegister.registerService(instance: T) {
    this.registerService(T::class.java, instance)
}
