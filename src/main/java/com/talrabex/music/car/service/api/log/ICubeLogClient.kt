package com.talrabex.music.car.service.api.log

/**
 * A log client made by CubeLogService from a CubeLogConfig.
 */
interface ICubeLogClient {
    fun v(tag: String?, log: String?)

    fun d(tag: String?, log: String?)

    fun i(tag: String?, log: String?)

    fun w(tag: String?, log: String?)

    fun e(tag: String?, log: String?)

    fun e(tag: String?, log: String?, throwable: Throwable?)
}
