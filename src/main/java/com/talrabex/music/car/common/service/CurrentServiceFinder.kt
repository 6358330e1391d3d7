/*
 * Looks only in the given register, with no parent or child search.
 */
package com.talrabex.music.car.common.service

object CurrentServiceFinder : IServiceFinder {
    override fun <T : IService> findService(clazz: Class<T>, register: IServiceRegister): T? {
        return register.getServiceInThisRegister(clazz)
    }
}
