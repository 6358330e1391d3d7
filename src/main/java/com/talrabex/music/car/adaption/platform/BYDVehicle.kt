/*
 * Reports vehicle identity for the BYD platform: the vehicle type is worked out once, on first
 * read, and hostChannel always returns HostChannel.BYD.
 */
package com.talrabex.music.car.adaption.platform

import android.os.Build
import com.talrabex.music.car.adaption.common.IVehicle
import com.talrabex.music.open.sdk.api.config.HostChannel
import com.talrabex.music.service.core.context.CubeContext
import com.talrabex.music.service.core.log.CubeLogger

class BYDVehicle : IVehicle {
  companion object {
    private const val TAG = "BYDVehicle"
  }

  /**
   * Lazy, so the SDK is queried at most once per instance.
   */
  private val realVehicleType: String by lazy {
    loadVehicleType()
  }

  override val vehicleType: String
    get() = realVehicleType

  override val uuid: String
    get() = ""

  override fun hostChannel(): HostChannel {
    return HostChannel.BYD
  }

  /**
   * Prefers a non-empty type from the DiCar SDK, else the trimmed Build.MODEL, else "byd" when the
   * model is blank; any Throwable from the SDK is logged and treated as no result, so this never
   * throws.
   */
  private fun loadVehicleType(): String {
    var type: String = Build.MODEL.trim()
    if (type.isEmpty()) {
      type = "byd"
    }
    var bydType: String? = null
    try {
      bydType = BYDDiCarSdkAdapter.getVehicleType(CubeContext.application)
    } catch (throwable: Throwable) {
      CubeLogger.e(TAG, "load vehicle type from DiCar sdk failed", throwable)
    }
    if (!bydType.isNullOrEmpty()) {
      type = bydType
    } else {
      CubeLogger.w(TAG, "vehicle type fallback to: $type")
    }
    return type
  }
}
