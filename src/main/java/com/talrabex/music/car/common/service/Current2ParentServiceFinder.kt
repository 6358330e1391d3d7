/*
 * Walks from the given register up through its parents and returns the first match. A service
 * nearer the start hides one of the same class higher up.
 */
package com.talrabex.music.car.common.service

object Current2ParentServiceFinder : IServiceFinder {

    override fun <T : IService> findService(clazz: Class<T>, register: IServiceRegister): T? {
        var findServiceRegister: IServiceRegister? = register

        while (findServiceRegister != null) {
            val instance = findServiceRegister.getServiceInThisRegister(clazz)
            if (instance != null) {
                return instance
            }

            findServiceRegister = findServiceRegister.parent
        }

        return null
    }
}
