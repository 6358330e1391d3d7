package com.talrabex.music.common.arch.webkit

/**
 * Luna jsb method marco.
 *
 * @property methodName key under which the method is registered
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class LunaJsb(
        val methodName: String,
)
