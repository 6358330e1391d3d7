/*
 * Keeps a process-wide map from a Class to one instance, filled by the inject functions and read
 * by the lookups. The inject functions only store when the key is absent, so the first
 * registration for a type stays. The map is a plain HashMap with no locking.
 */
package com.talrabex.music.common.api.base

/**
 * Without this name the property getter would clash on the JVM with the getAllSingleton function
 * below.
 */
@get:JvmName("allSingletonMap")
val allSingleton = hashMapOf<Class<*>, Any?>()

fun getAllSingleton(): HashMap<Class<*>, Any?> = allSingleton

inline fun <reified E : Any> allSingleton() : List<E> {
    return allSingleton.values.filterIsInstance<E>()
}

// Only creates an instance when T is not registered yet; otherwise the result is null and `!!` throws.
inline fun <reified T : Any> injectSingleton(implName: String): T {
    var instance: T? = null
    if (!allSingleton.containsKey(T::class.java)) {
        instance = Class.forName(implName).newInstance() as T
        // newInstance may run a constructor that registers T itself; the second check then keeps
        // that entry, and the new instance is returned without being stored.
        if (!allSingleton.containsKey(T::class.java)) {
            allSingleton[T::class.java] = instance
        }
    }
    return instance!!
}

inline fun <reified T : Any> injectSingletonSafe(implName: String): T? {
    return try {
        var instance: T? = null
        if (!allSingleton.containsKey(T::class.java)) {
            instance = Class.forName(implName).newInstance() as T
            if (!allSingleton.containsKey(T::class.java)) {
                allSingleton[T::class.java] = instance
            }
        }
        // If T is already registered, instance stays null, and the NullPointerException from this
        // `!!` is caught so the function returns null.
        instance!!
    } catch (e: Throwable) {
        e.printStackTrace()
        null
    }
}

fun <T : Any> Class<T>.singleton(): T {
    return allSingleton[this] as T
}

fun <T : Any> Class<T>.singletonOrNull(): T? {
    return allSingleton[this] as? T
}

inline fun <reified T : Any> singleton(): T {
    return allSingleton[T::class.java] as T
}

inline fun <reified T : Any> singletonOrNull(): T? {
    // The result is null when the key is absent or the stored value is not a T.
    return allSingleton[T::class.java] as? T
}

inline fun <reified T : Any> injectSingleton(obj: T): T {
    // obj is returned even when an earlier entry is kept, so the caller may hold a different
    // instance from the registered one.
    if (!allSingleton.containsKey(T::class.java)) {
        allSingleton[T::class.java] = obj
    }
    return obj
}
