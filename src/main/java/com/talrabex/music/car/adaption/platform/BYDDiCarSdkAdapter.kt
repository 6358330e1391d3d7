/*
 * Initializes the DiCar SDK until one attempt succeeds, and uses it to read a vehicle type string.
 * getVehicleType initializes on demand and fetches the car info manager. It prefers the vehicle id
 * formatted as hex and falls back to the trimmed car type. SDK failures are logged and returned as
 * false or null, not thrown.
 */
package com.talrabex.music.car.adaption.platform

import android.content.Context
import com.fenvevia.car.DiCar
import com.fenvevia.car.DiCarConfig
import com.fenvevia.car.Result
import com.fenvevia.car.feature.profile.info.ICarInfoManager
import com.talrabex.music.service.core.log.CubeLogger
import java.util.Locale

/**
 * 比亚迪 DiCar SDK 适配器
 *
 * 统一封装 DiCarConfig/DiCar init，避免重复初始化。
 */
object BYDDiCarSdkAdapter {
    private const val TAG = "BYDDiCarSdkAdapter"

    @Volatile
    private var hasInitialized = false
    private val initLock = Any()

    fun ensureInitialized(context: Context): Boolean {
        // The volatile flag is read without the lock as a fast path. The second check inside the
        // lock stops two threads that both saw false from initializing twice. A failed init leaves
        // the flag false, so the next call tries again.
        if (hasInitialized) return true
        synchronized(initLock) {
            if (hasInitialized) return true
            return try {
                val config = DiCarConfig.Builder(context.applicationContext).build()
                DiCar.init(config)
                hasInitialized = true
                CubeLogger.i(TAG, "DiCar sdk initialized")
                true
            } catch (t: Throwable) {
                CubeLogger.e(TAG, "DiCar sdk init failed", t)
                false
            }
        }
    }

    fun getVehicleType(context: Context): String? {
        val carInfoManager = getCarInfoManager(context) ?: return null
        val vehicleId = getVehicleId(carInfoManager)
        if (vehicleId != null) {
            // Example: a vehicle id of 4660 yields "0x1234".
            return String.format(Locale.US, "0x%X", vehicleId)
        }
        return getCarType(carInfoManager)
    }

    private fun getCarInfoManager(context: Context): ICarInfoManager? {
        // If initialization fails, null is returned here and getVehicleType returns null without
        // trying the car type.
        if (!ensureInitialized(context)) return null
        return try {
            DiCar.getCarManager(context, ICarInfoManager::class.java)
        } catch (t: Throwable) {
            CubeLogger.e(TAG, "get ICarInfoManager failed", t)
            null
        }
    }

    private fun getVehicleId(carInfoManager: ICarInfoManager): Int? {
        return try {
            val result = carInfoManager.vehicleId
            if (!result.isSuccess) {
                CubeLogger.w(TAG, "getVehicleId failed, code=${result.code}, msg=${result.message}")
                return null
            }
            // A missing or negative id counts as unavailable, so getVehicleType falls back to the
            // car type.
            val value = result.data ?: return null
            if (value < 0) {
                CubeLogger.w(TAG, "getVehicleId return invalid value: $value")
                null
            } else {
                value
            }
        } catch (t: Throwable) {
            CubeLogger.e(TAG, "getVehicleId exception", t)
            null
        }
    }

    private fun getCarType(carInfoManager: ICarInfoManager): String? {
        return try {
            val result = carInfoManager.carType
            if (!result.isSuccess) {
                CubeLogger.w(TAG, "getCarType failed, code=${result.code}, msg=${result.message}")
                return null
            }
            // A blank type becomes null; for example, "  " gives null and " abc " gives "abc".
            result.data
                ?.trim()
                ?.takeIf { it.isNotEmpty() }
        } catch (t: Throwable) {
            CubeLogger.e(TAG, "getCarType exception", t)
            null
        }
    }
}
