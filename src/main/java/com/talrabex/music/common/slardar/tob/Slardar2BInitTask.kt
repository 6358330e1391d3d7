/*
 * Startup task that, after DeviceInitTask, calls init on the registered ICommonApmClient with
 * HostContext off the main thread; if no such client is registered, the action does nothing.
 */
package com.talrabex.music.common.slardar.tob

import android.content.Context
import com.talrabex.music.common.api.base.ICommonClient
import com.talrabex.music.common.api.base.getAllSingleton
import com.talrabex.music.common.api.init.BaseLunaInitTask
import com.talrabex.music.common.api.logger.ICommonApmClient
import com.talrabex.music.common.arch.context.HostContext
import io.reactivex.Completable

class Slardar2BInitTask() : BaseLunaInitTask("SlardarInitTask") {
  override fun executeActually(context: Context): Completable {
    return Completable.fromAction {
      val client: ICommonClient? = getAllSingleton().get(ICommonApmClient::class.java) as? ICommonApmClient
      client?.init(HostContext)
    }
  }

  override fun runInMainThread(): Boolean {
    return false
  }

  override fun getDependence(): MutableList<String> {
    return mutableListOf("DeviceInitTask")
  }
}
