package com.talrabex.music.car.service.api

import com.bytedance.bdp.bdpbase.manager.a_2
import s7.c_2

object CubeServiceManager {
    @JvmStatic
    fun <T : c_2> getService(clazz: Class<T>): T {
        // Throws NullPointerException when nothing is registered for clazz. getServiceOrNull
        // returns null instead.
        return a_2.a().b(clazz)!!
    }

    @JvmStatic
    fun <T : c_2> getServiceOrNull(clazz: Class<T>): T? {
        return a_2.a().b(clazz)
    }

    @JvmStatic
    fun <T : c_2> registerService(clazz: Class<T>, serviceImpl: T) {
        a_2.a().c(clazz, serviceImpl)
    }

    @JvmStatic
    inline fun <reified T : c_2> getService(): T {
        return a_2.a().b(T::class.java)!!
    }

    @JvmStatic
    inline fun <reified T : c_2> getServiceOrNull(): T? {
        return a_2.a().b(T::class.java)
    }
}
