/*
 * Startup task that initializes the DiCar SDK through BYDDiCarSdkAdapter and logs the outcome; a
 * failure is only logged, not thrown, so the task completes either way.
 */
package com.talrabex.music.car.adaption.platform

import android.app.Application
import com.talrabex.music.car.adaption.launch.app.InitTask
import com.talrabex.music.service.core.log.CubeLogger
import kotlin.coroutines.CoroutineContext

class BydDiCarInitTask(
  application: Application,
  coroutineContext: CoroutineContext
) : InitTask(application, coroutineContext) {
  companion object {
    private const val TAG = "BydDiCarInitTask"
  }

  override suspend fun run() {
    val ok = BYDDiCarSdkAdapter.ensureInitialized(application)
    if (ok) {
      CubeLogger.i(TAG, "DiCar sdk init success")
    } else {
      CubeLogger.e(TAG, "DiCar sdk init failed")
    }
  }

  /**
   * A string literal, so renaming the class does not change this name.
   */
  override fun uniqueName(): String {
    return "BydDiCarInitTask"
  }
}
