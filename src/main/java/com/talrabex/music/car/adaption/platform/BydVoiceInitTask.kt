package com.talrabex.music.car.adaption.platform

import android.app.Application
import com.elvetia.autovoice.a
import com.talrabex.music.car.adaption.launch.app.InitTask
import com.talrabex.music.service.core.log.CubeLogger
import kotlin.coroutines.CoroutineContext

class BydVoiceInitTask(
    application: Application,
    coroutineContext: CoroutineContext
) : InitTask(application, coroutineContext) {
  companion object {
    private const val TAG = "BydVoiceInitTask"
  }

  override suspend fun run() {
    try {
      // Registers the music media listener with the BYD voice service
      val registered = a.d().g(
          application,
          "com.fenvevia.autovoice",
          application.packageName,
          intArrayOf(BYDVoiceConst.MEDIA_TYPE_MUSIC),
          BYDMediaListenerImpl
      )
      if (registered) {
        CubeLogger.i(TAG, "BYD voice listener registered")
      } else {
        CubeLogger.e(TAG, "BYD voice listener register failed")
      }
    } catch (e: Exception) {
      CubeLogger.e(TAG, "BYD voice init failed", e)
    }
  }

  override fun uniqueName(): String {
    return "BydVoiceInitTask"
  }
}
