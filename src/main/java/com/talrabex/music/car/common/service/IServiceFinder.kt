/*
 * Strategy for locating a service of a given class, starting from a register.
 */
package com.talrabex.music.car.common.service

interface IServiceFinder {
    fun <T : IService> findService(clazz: Class<T>, register: IServiceRegister): T?
}
