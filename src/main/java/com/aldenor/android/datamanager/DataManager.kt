package com.aldenor.android.datamanager

import android.content.Context
import com.aldenor.android.datamanager.internal.CompositeExecutorFactory
import com.aldenor.android.datamanager.internal.DefaultJobScheduler
import com.aldenor.android.datamanager.internal.ThreadPoolExecutorFactory
import com.aldenor.android.datamanager.internal.VersionController
import java.util.concurrent.ConcurrentHashMap

/**
 * One loader per class, all on one scheduler, all pointed at the current account.
 */
class DataManager private constructor() {

    private val scheduler = DefaultJobScheduler(CompositeExecutorFactory().apply {
        addFactory(ThreadPoolExecutorFactory())
    })
    private val versionController = VersionController()
    private val loaders = ConcurrentHashMap<Class<*>, BaseDataLoader>()

    @Volatile
    private var accountId: String = ""

    /**
     * Created on first request through its (JobScheduler) constructor.
     */
    @Synchronized
    fun <T : BaseDataLoader> getDataLoader(clazz: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return loaders.getOrPut(clazz) {
            val constructor = clazz.getDeclaredConstructor(JobScheduler::class.java)
            constructor.isAccessible = true
            constructor.newInstance(scheduler).also { it.setDataSource(accountId) }
        } as T
    }

    private fun initialize(context: Context) {
        versionController.init(context.applicationContext ?: context)
    }

    @Synchronized
    private fun updateAccount(id: String) {
        accountId = id
        scheduler.setCurrentToken(id)
        loaders.values.forEach { it.setDataSource(id) }
    }

    companion object {
        @JvmField
        val INSTANCE = DataManager()

        @JvmStatic
        fun <T : BaseDataLoader> get(clazz: Class<T>): T = INSTANCE.getDataLoader(clazz)

        @JvmStatic
        fun init(context: Context) = INSTANCE.initialize(context)

        @JvmStatic
        fun updateAccountId(id: String) = INSTANCE.updateAccount(id)
    }
}
