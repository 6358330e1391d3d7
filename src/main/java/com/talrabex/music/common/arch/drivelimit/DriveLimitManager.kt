/*
 * Process-wide entry point for drive limit state. It reads the current data from the host config,
 * lets the host exempt a given context, and relays change notifications to the listeners
 * registered through it.
 */
package com.talrabex.music.common.arch.drivelimit

import android.content.Context
import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.idl.drivelimit.LunaSdkDriveLimitData

object DriveLimitManager : ICompositeDriveLimitListener {

  private val mCompositeDriveLimitListener = CompositeDriveLimitListener()

  /**
   * The default source is read fresh from the host on each call.
   */
  fun getEffectiveDriveLimitData(
      context: Context?,
      sourceData: LunaSdkDriveLimitData = getDriveLimitData()
  ): LunaSdkDriveLimitData {
    // The limit stays on only if the source has it on and the host hook does not return true for
    // this context. A null context, a missing hook or a null result keep the source value; for
    // example, source on with a null context gives on.
    return sourceData.copy(
        sourceData.isDriveLimit && context?.let { HostContext.driveLimitConfig.isDriveLimitIgnored?.invoke(it) } != true
    )
  }

  fun getDriveLimitData(): LunaSdkDriveLimitData {
    // With no host hook, or a hook that returns null, the limit is reported as off.
    return HostContext.driveLimitConfig.getDriveLimitData?.invoke() ?: LunaSdkDriveLimitData(false)
  }

  override fun addDriveLimitListener(listener: IDriveLimitListener) {
    mCompositeDriveLimitListener.addDriveLimitListener(listener)
  }

  override fun removeDriveLimitListener(listener: IDriveLimitListener) {
    mCompositeDriveLimitListener.removeDriveLimitListener(listener)
  }

  fun notifyDriveLimitChanged(data: LunaSdkDriveLimitData) {
    mCompositeDriveLimitListener.onDriveLimitChanged(data)
  }

}
