/*
 * Wraps reflective lookups and calls so that any Throwable becomes a null result. The getter,
 * setter and invoke helpers all delegate to reflectionSafe, which passes the caught error to the
 * optional onError callback.
 */
package com.talrabex.music.common.arch.ext

import java.lang.reflect.Method

import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.javaGetter
import kotlin.reflect.jvm.javaSetter

/**
 * 得当前属性的get方法
 */
fun KProperty<*>.getterSafe(onError: ((Throwable) -> Unit)? = null) =
        reflectionSafe(onError) { this.javaGetter }

/**
 * 安全 invoke Method对象的方法
 */
fun Method.invokeSafe(
        receiver: Any?, vararg args: Any?,
        onError: ((Throwable) -> Unit)? = null
) = reflectionSafe(onError) { this.invoke(receiver, *args) }

/**
 * 反射安全操作
 */
fun <T> reflectionSafe(
        onError: ((Throwable) -> Unit)? = null,
        action: () -> T?
): T? {
    return try {
        action.invoke()
    } catch (t: Throwable) {
        onError?.invoke(t)
        // A null result can also mean success, such as a missing getter or a void method, so only
        // onError tells a failure apart.
        null
    }
}

/**
 * 获得当前属性的set方法
 */
fun KMutableProperty<*>.setterSafe(onError: ((Throwable) -> Unit)? = null) =
        reflectionSafe(onError) { this.javaSetter }
