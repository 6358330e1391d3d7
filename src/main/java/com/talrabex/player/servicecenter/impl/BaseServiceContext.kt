package com.talrabex.player.servicecenter.impl

import com.talrabex.player.api.servicecenter.IDependencyProvider
import com.talrabex.player.api.servicecenter.IServiceContext
import java.util.concurrent.ConcurrentHashMap

open class BaseServiceContext(private val mIsDebug: Boolean) : IServiceContext {

    override val extra: IDependencyProvider = object : IDependencyProvider {
        private val mDependencies = ConcurrentHashMap<Class<*>, Any>()

        override fun <T> get(clazz: Class<T>): T? {
            return mDependencies[clazz]?.let { clazz.cast(it) }
        }

        override fun <T> put(clazz: Class<T>, instance: T) {
            if (instance == null) mDependencies.remove(clazz) else mDependencies[clazz] = instance
        }
    }

    override fun isDebug(): Boolean = mIsDebug
}
