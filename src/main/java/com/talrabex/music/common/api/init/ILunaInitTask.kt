/*
 * One startup step: its name, status flags, the names of tasks it depends on, its thread choice,
 * and the Completable that does the work.
 */
package com.talrabex.music.common.api.init

import android.content.Context
import io.reactivex.Completable

interface ILunaInitTask {
  val taskName: String
  val isCompleted: Boolean
  val isExecuting: Boolean

   fun getDependence(): List<String> //依赖的其他任务
  /**
   * true为主线程，反之为子线程
   */
  fun runInMainThread(): Boolean

  fun execute(context: Context): Completable
}
