/*
 * Background init task that preloads the upsell response once its listed dependency tasks have
 * run. It looks up UpsellRepo in the user plugin store, subscribes to its response observable, and
 * logs either the result or the error.
 */
package com.talrabex.biz.startupdialog.impl.init

import android.content.Context
import com.talrabex.biz.startupdialog.impl.net.UpsellRepo
import com.talrabex.music.common.api.init.BaseLunaInitTask
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
import io.reactivex.Completable

class StartupDialogInitTask : BaseLunaInitTask("StartupDialogInitTask") {

  override fun getDependence(): MutableList<String> {
    // These strings must match the names other init tasks register under, or the ordering does not
    // hold.
    return mutableListOf(
        "NetInitTask",
        "ConfigInitTask",
        "ProfileInitTask",
        "userLifecycleInitTask",
    )
  }

  override fun runInMainThread(): Boolean {
    return false
  }

  override fun executeActually(context: Context): Completable {
    // The Completable finishes once subscribe returns, not when the upsell response arrives.
    return Completable.fromAction {
      val upsellRepo: UpsellRepo? = UserLifecyclePluginStore.getPlugin(UpsellRepo::class.java)

      // If the plugin is not registered, the safe calls skip the preload without logging.
      upsellRepo?.getUpsellResponseObservable()?.subscribe(
        {
          mLogger.i("preload upsell success $it")
        },
        {
          mLogger.e(it) {
            "preload upsell failed"
          }
        },
      )
    }
  }

  /**
   * Although declared last, the logger is set during construction, so it exists before
   * executeActually runs.
   */
  private val mLogger = HostLogger("StartupDialogInitTask", "StartupDialogInitTask")
}
