/*
 * Searches the register tree depth first from its root. The first match down the earliest child
 * branch wins, even over a shallower register in a later branch.
 */
package com.talrabex.music.car.common.service

object DFSServiceFinder : IServiceFinder {
    private fun <T : IService> dfsFind(clazz: Class<T>, register: IServiceRegister): T? {
        var rst: T? = register.getServiceInThisRegister(clazz)
        if (rst != null) {
            return rst
        }

        // A register with no children list ends this branch.
        val children = register.children ?: return null
        for (child in children) {
            rst = dfsFind(clazz, child)
            if (rst != null) {
                return rst
            }
        }

        return null
    }

    override fun <T : IService> findService(clazz: Class<T>, register: IServiceRegister): T? {
        return dfsFind(clazz, register.root)
    }
}
