/*
 * Turns player and media loader logging on or off together and records the choice in
 * isOpenPlayerLog, which only setLogStatus can change.
 */
package com.talrabex.player.impl.ttmediaplayer

import com.talrabex.player.impl.util.toInt
import com.ss.mediakit.medialoader.AVMDLLog
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.utils.TTVideoEngineLog

object KernelPlayerLogConfig {
  var isOpenPlayerLog = false
    private set

  fun setLogStatus(open: Boolean) {
    isOpenPlayerLog = open
    val playLog = open.toInt(0)
    TTVideoEngineLog.turnOn(1, playLog)
    AVMDLLog.turnOn(1, playLog)
    // This is sent on every call, whether logging is being opened or closed.
    TTVideoEngine.setIntValue(40034, 1)
  }
}
