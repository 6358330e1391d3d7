/*
 * Chains executor factories: a job type gets the executor of the first factory that returns one,
 * or null if none does.
 */
package com.aldenor.android.datamanager.internal

import com.aldenor.android.datamanager.ExecutorFactory
import java.util.ArrayList
import java.util.concurrent.ExecutorService

class CompositeExecutorFactory : ExecutorFactory {
    private val factories = ArrayList<ExecutorFactory>()

    override fun executorFor(jobType: Class<*>): ExecutorService? {
        for (factory in factories) {
            val result = factory.executorFor(jobType)
            if (result != null) {
                return result
            }
        }
        return null
    }

    fun addFactory(executorFactory: ExecutorFactory) {
        // Inserting at the front means the factory added last is asked first.
        factories.add(0, executorFactory)
    }
}
