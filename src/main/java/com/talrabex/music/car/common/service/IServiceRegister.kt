package com.talrabex.music.car.common.service

import com.talrabex.music.service.core.apmcrash.exception.ILunaEnsureManager

/**
 * 服务管理类
 */
interface IServiceRegister {

    /**
     * ServiceRegister searches for this from itself up the parent chain when a lookup fails and no
     * handler is given.
     */
    var ensureManager: ILunaEnsureManager?

    val name: String

    /**
     * The finders treat null as a register with no children.
     */
    val children: List<IServiceRegister>?

    val parent: IServiceRegister?

    val root: IServiceRegister

    fun destroy()

    fun newChild(name: String): IServiceRegister

    fun removeChild(child: IServiceRegister)

    /**
    Act as interface of ILunaEnsureManager
    When delegate to ILunaEnsureManager, we use a rule named 'Nearby'
    'Nearby' means, we would always search ILunaEnsureManager towards upper, ignoring if it is parent in service tree
    */
    fun <T : IService> getService(
        clazz: Class<T>,
        finder: IServiceFinder = Current2ParentServiceFinder,
        serviceNotFoundExceptionHandler: ILunaEnsureManager? = null
    ): T?

    fun <T : IService> getServiceInThisRegister(clazz: Class<T>): T?

    fun <T : IService> registerService(clazz: Class<T>, instance: T)

    fun <T : IService> unregisterService(clazz: Class<T>)
}
