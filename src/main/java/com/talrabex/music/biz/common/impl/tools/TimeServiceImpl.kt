/*
 * Reads the current time from the server time synchronizer and keeps time-travel settings in
 * shared config objects. Reading currentTimeMillis returns the synchronizer's server UTC millis,
 * while assigning it passes the value to TimeMockConfig as a mock time. The mode is stored as an
 * Int and mapped back to TimeTravelMode by toTimeTravelMode.
 */
package com.talrabex.music.biz.common.impl.tools

import com.talrabex.music.biz.common.api.tools.ITimeService
import com.talrabex.music.biz.common.api.tools.TimeTravelMode
import com.talrabex.music.common.arch.config.time.TimeMode
import com.talrabex.music.common.arch.config.time.TimeMockConfig
import com.talrabex.music.common.arch.config.time.TimeModeConfig
import com.talrabex.music.common.arch.net.ServerTimeSynchronizer

internal object TimeServiceImpl : ITimeService{

  override var currentTimeMillis: Long
    get() = ServerTimeSynchronizer.getServerUTCMillis()
    set(millis) {
      TimeMockConfig.setMockTime(millis)
    }

  override val currentTimeTravelMode: TimeTravelMode
    get() = TimeModeConfig.value().toTimeTravelMode()

  override fun setTimeTravelMode(mode: TimeTravelMode) {
    TimeModeConfig.setValue(mode.toSdkTimeMode().mode)
  }

}

/**
 * Any Int that matches none of the four known modes falls back to SERVER_TIME.
 */
internal fun Int.toTimeTravelMode(): TimeTravelMode = when (this) {
  TimeMode.SERVER_TIME.mode -> TimeTravelMode.SERVER_TIME
  TimeMode.FIXED_TIME.mode -> TimeTravelMode.FIXED_TIME
  TimeMode.DYNAMIC_TIME.mode -> TimeTravelMode.DYNAMIC_TIME
  TimeMode.LOCAL_TIME.mode -> TimeTravelMode.LOCAL_TIME
  else -> TimeTravelMode.SERVER_TIME
}
