/*
 * Searches the whole register tree level by level from the root, whatever register is passed in.
 */
package com.talrabex.music.car.common.service

import java.util.LinkedList

object BFSServiceFinder : IServiceFinder {
    /**
     * Checks each register before queueing its children, so a service in a shallower register wins
     * over a deeper one. Null children lists are skipped.
     */
    private fun <T : IService> bfsFind(clazz: Class<T>, register: IServiceRegister): T? {
        val queue = LinkedList<IServiceRegister>()

        queue.offer(register)

        while (!queue.isEmpty()) {
            val currentRegister = queue.remove()

            val serviceInCurrentRegister = currentRegister.getServiceInThisRegister(clazz)
            if (serviceInCurrentRegister != null) {
                return serviceInCurrentRegister
            }

            currentRegister.children?.forEach {
                queue.offer(it)
            }
        }

        return null
    }

    override fun <T : IService> findService(clazz: Class<T>, register: IServiceRegister): T? {
        return bfsFind(clazz, register.root)
    }
}
