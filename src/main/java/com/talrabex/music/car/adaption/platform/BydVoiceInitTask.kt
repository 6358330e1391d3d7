/*
 * Startup task that first sets up media state recording and then registers BYDMediaListenerImpl
 * with MediaServiceManager for the music media type only. The recorder is set up before
 * registration so that its state exists before the listener is registered. Any Exception is caught
 * and logged, so a failure leaves the task finished with no listener.
 */
package com.talrabex.music.car.adaption.platform

import android.app.Application
import com.elvetia.autovoice.MediaServiceManager
import com.talrabex.music.car.adaption.framework.MediaStateRecorder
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
      // The voice handlers read the player state the recorder keeps.
      MediaStateRecorder.init()
      // Registers the music media listener with the BYD voice service
      val registered = MediaServiceManager.getInstance().registerMediaListener(
          application,
          "com.fenvevia.autovoice",
          application.packageName,
          intArrayOf(BYDVoiceConst.MEDIA_TYPE_MUSIC),
          BYDMediaListenerImpl
      )
      // registerMediaListener reports success as a Boolean; a false result is only logged, with no
      // retry.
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
