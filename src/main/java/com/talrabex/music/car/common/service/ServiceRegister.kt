/*
 * Holds services by class in a tree of registers, where each child knows its parent and shares the
 * root's reference. Lookups go through a pluggable finder. A miss is reported to the handler
 * passed in, or else to the nearest ensureManager found by walking up the parents. Children are
 * created only through newChild and are removed from their parent on destroy.
 */
package com.talrabex.music.car.common.service

import com.talrabex.music.service.core.apmcrash.exception.ILunaEnsureManager
import com.talrabex.music.service.core.apmcrash.exception.DefaultEnsureManager
import java.util.concurrent.ConcurrentHashMap

/**
 * 服务管理类
 */
class ServiceRegister private constructor(
    private val mName: String,
    private val mParent: IServiceRegister?,
    // 为null表示自己为root
    // 这里主要是给注册的子类进行使用
    root: IServiceRegister?
) : IServiceRegister {

    /**
     * A null root means this register is the root. newChild passes its own root on, so every
     * descendant points at the same top register.
     */
    private val mRoot: IServiceRegister = root ?: this

    /**
     * Keyed by the class given at registration, so registering the same class again replaces the
     * earlier instance.
     */
    private val mServices = ConcurrentHashMap<Class<*>, IService>()

    /**
     * Created on the first newChild call, so children stays null for a register that never had a
     * child.
     */
    private var mChildren: MutableList<IServiceRegister>? = null

    /**
     * Non-null by default, so the upward search usually stops at this register unless this is set
     * to null.
     */
    override var ensureManager: ILunaEnsureManager? = DefaultEnsureManager

    /**
     * 遍历所有的父亲，找到最近的一个ensureManager
     */
    private fun findExceptionManager(): ILunaEnsureManager? {
        var current: IServiceRegister? = this
        while (current != null) {
            current.ensureManager?.let {
                return it
            }
            current = current.parent
        }

        return null
    }

    /**
     * An explicit handler takes precedence. If none is given and no register up the chain has a
     * manager, the error is dropped.
     */
    private fun handleException(e: Throwable, preferred: ILunaEnsureManager?) {
        var ensureManager = preferred
        if (preferred == null) {
            ensureManager = findExceptionManager()
        }

        if (ensureManager != null) {
            ensureManager.ensureNotReachHere(e)
        }
    }

    /**
     * Clears only this register's services. Its children stay in place and still point to this
     * register as their parent.
     */
    override fun destroy() {
        mServices.clear()
        mParent?.removeChild(this)
    }

    override val children: List<IServiceRegister>?
        get() = mChildren

    override val name: String
        get() = mName

    override val parent: IServiceRegister?
        get() = mParent

    override val root: IServiceRegister
        get() = mRoot

    override fun <T : IService> getService(
        clazz: Class<T>,
        finder: IServiceFinder,
        serviceNotFoundExceptionHandler: ILunaEnsureManager?
    ): T? {
        val service = finder.findService(clazz, this)
        // Null is still returned after reporting, so callers get null if the handler returns
        // normally.
        if (service == null) {
            val errorMessage =
                "Can't find service instance by clazz: $clazz in serviceRegister: $mName. If this service is optional, please refer to comment in IServiceRegister.getService method to solve this crash."

            handleException(
                IllegalArgumentException(errorMessage),
                serviceNotFoundExceptionHandler
            )
        }
        return service
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : IService> getServiceInThisRegister(clazz: Class<T>): T? {
        return mServices[clazz] as? T
    }

    override fun newChild(name: String): IServiceRegister {
        val child = ServiceRegister(name, this, root)

        if (mChildren == null) {
            mChildren = ArrayList()
        }

        mChildren?.add(child)

        return child
    }

    override fun <T : IService> registerService(clazz: Class<T>, instance: T) {
        mServices[clazz] = instance
    }

    override fun removeChild(child: IServiceRegister) {
        mChildren?.remove(child)
    }

    override fun <T : IService> unregisterService(clazz: Class<T>) {
        mServices.remove(clazz)
    }

    companion object {
        fun newRoot(name: String): IServiceRegister {
            return ServiceRegister(name, null, null)
        }
    }
}
