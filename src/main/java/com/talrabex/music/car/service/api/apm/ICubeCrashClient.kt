package com.talrabex.music.car.service.api.apm

/**
 * If no throwable is passed, a new Throwable carries the stack trace of the reporting call.
 */
interface ICubeCrashClient {
    /**
     * 配置
     */
    fun config(): CubeCrashConfig

    /**
     * 上传自定义异常
     *
     * @param message 异常信息
     * @param priority 优先级
     */
    fun reportCustomException(
        priority: ExceptionPriority,
        message: String,
        throwable: Throwable = Throwable()
    )
}
