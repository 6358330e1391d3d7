/*
 * Forwards every register call to a register supplied later through setDelegate, and keeps only a
 * name of its own. Each member first reports a missing delegate, then continues with null-safe
 * calls. setDelegate must come before any use for the results to be real.
 */
package com.talrabex.music.car.common.service

import com.talrabex.music.service.core.apmcrash.exception.ILunaEnsureManager
import com.talrabex.music.service.core.apmcrash.exception.ensureNotReachHere

/**
 * 将所有调用转发给通过setDelegate设置的IServiceRegister
 */
class DelegateServiceRegister(private val mName: String) : IServiceRegister {

    /**
     * Can be replaced at any time, and later calls go to the new delegate.
     */
    private var mDelegate: IServiceRegister? = null

    fun setDelegate(delegate: IServiceRegister) {
        mDelegate = delegate
    }

    private fun ensureDelegateInit() {
        if (mDelegate == null) {
            // The exception is handed to ensureNotReachHere rather than thrown here. If that
            // returns, callers continue to the null-safe fallbacks below.
            IllegalStateException("mDelegate is not init").ensureNotReachHere()
        }
    }

    override fun destroy() {
        ensureDelegateInit()
        mDelegate?.destroy()
    }

    override val children: List<IServiceRegister>?
        get() {
            ensureDelegateInit()
            return mDelegate?.children
        }

    override var ensureManager: ILunaEnsureManager?
        get() {
            ensureDelegateInit()
            return mDelegate?.ensureManager
        }
        set(value) {
            ensureDelegateInit()
            mDelegate?.ensureManager = value
        }

    override val name: String
        get() {
            ensureDelegateInit()
            // Without a delegate, the constructor's name is used.
            return mDelegate?.name ?: mName
        }
    override val parent: IServiceRegister?
        get() {
            ensureDelegateInit()
            return mDelegate?.parent
        }

    override val root: IServiceRegister
        get() {
            ensureDelegateInit()
            // Without a delegate, this wrapper reports itself as the root.
            return mDelegate?.root ?: this
        }

    override fun <T : IService> getService(
        clazz: Class<T>,
        finder: IServiceFinder,
        serviceNotFoundExceptionHandler: ILunaEnsureManager?
    ): T? {
        ensureDelegateInit()
        return mDelegate?.getService(clazz, finder, serviceNotFoundExceptionHandler)
    }

    override fun <T : IService> getServiceInThisRegister(clazz: Class<T>): T? {
        ensureDelegateInit()
        return mDelegate?.getServiceInThisRegister(clazz)
    }

    override fun newChild(name: String): IServiceRegister {
        ensureDelegateInit()
        // Without a delegate, returns this wrapper instead of a new child, so no child is created.
        return mDelegate?.newChild(name) ?: this
    }

    override fun <T : IService> registerService(
        clazz: Class<T>,
        instance: T
    ) {
        ensureDelegateInit()
        mDelegate?.registerService(clazz, instance)
    }

    override fun removeChild(child: IServiceRegister) {
        ensureDelegateInit()
        mDelegate?.removeChild(child)
    }

    override fun <T : IService> unregisterService(clazz: Class<T>) {
        ensureDelegateInit()
        mDelegate?.unregisterService(clazz)
    }
}
