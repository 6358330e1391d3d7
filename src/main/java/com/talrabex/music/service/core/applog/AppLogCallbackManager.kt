/*
 * Queues callbacks until app log initialization and runs each once. Registration checks
 * CubeAppLogger.isInit under the same lock that dispatchInitSuccess holds while running and
 * clearing the queue, so a callback is either queued before the drain or run directly.
 */
package com.talrabex.music.service.core.applog

import com.talrabex.music.car.service.api.applog.AppLogInitSuccessCallback

/**
 * AppLog回调管理器
 */
internal object AppLogCallbackManager {
    private val initSuccessCallbacks = mutableSetOf<AppLogInitSuccessCallback>()

    fun dispatchInitSuccess() {
        synchronized(initSuccessCallbacks) {
            for (initSuccessCallback in initSuccessCallbacks) {
                initSuccessCallback.onSuccess()
            }
            initSuccessCallbacks.clear()
        }
    }

    fun registerInitSuccessCallback(callback: AppLogInitSuccessCallback) {
        val initialized = synchronized(initSuccessCallbacks) {
            CubeAppLogger.isInit().also { if (!it) initSuccessCallbacks.add(callback) }
        }
        if (initialized) {
            // Runs outside the lock, on the registering thread, when initialization has already
            // happened.
            callback.onSuccess()
        }
    }
}
