/*
 * Routes log calls to CubeLogger when a CubeLogService implementation is registered, and to
 * android.util.Log otherwise. The service lookup happens once, when this object is first used, so
 * the choice is fixed for the process.
 */
package com.talrabex.music.car.adaption.gateway.south

import android.util.Log

import com.talrabex.music.car.service.api.CubeServiceManager
import com.talrabex.music.car.service.api.log.CubeLogService
import com.talrabex.music.service.core.log.CubeLogger

object AdaptionLogger {

    private val logService: CubeLogService? = CubeServiceManager.getServiceOrNull(CubeLogService::class.java)
    /**
     * Derived from logService, which is already resolved by then, so it never changes after its
     * first read.
     */
    private val hasImpl: Boolean by lazy { logService != null }

    @JvmStatic
    fun d(tag: String?, msg: String?) {
        if (hasImpl) {
            CubeLogger.d(tag, msg)
        } else {
            // A null message is passed to Log as an empty string, so Log never receives null; each
            // level below follows the same pattern.
            Log.d(tag, msg.orEmpty())
        }
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        if (hasImpl) {
            CubeLogger.e(tag, msg)
        } else {
            Log.e(tag, msg.orEmpty())
        }
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        if (hasImpl) {
            CubeLogger.i(tag, msg)
        } else {
            Log.i(tag, msg.orEmpty())
        }
    }

    @JvmStatic
    fun v(tag: String?, msg: String?) {
        if (hasImpl) {
            CubeLogger.v(tag, msg)
        } else {
            Log.v(tag, msg.orEmpty())
        }
    }

    @JvmStatic
    fun w(tag: String?, msg: String?) {
        if (hasImpl) {
            CubeLogger.w(tag, msg)
        } else {
            Log.w(tag, msg.orEmpty())
        }
    }
}
