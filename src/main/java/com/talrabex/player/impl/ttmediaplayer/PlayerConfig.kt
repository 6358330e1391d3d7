/*
 * Holds network and engine settings as read-only values. dnsServerHost and ttvNetClient are stored
 * straight from the constructor, while the other three values are assigned in the init block. The
 * companion holds integer option ids that this class itself never reads.
 */
package com.talrabex.player.impl.ttmediaplayer

import com.talrabex.player.api.ttmediaplayer.EngineConfigs
import com.talrabex.player.api.ttmediaplayer.MdlMultiDirConfigData
import com.ss.ttvideoengine.net.TTVNetClient

class PlayerConfig(
  enableHTTPDNSFirst: Boolean,
  val dnsServerHost: String?,
  val ttvNetClient: TTVNetClient?,
  engineConfigs: EngineConfigs,
  mdlMultiDirConfigData: MdlMultiDirConfigData?
) {
  val enableHTTPDNSFirst: Boolean
  val engineConfigs: EngineConfigs
  val mdlMultiDirConfig: MdlMultiDirConfigData?
  companion object {
    const val PLAYER_ENGINE_TYPE:Int = 0
    const val PLAYER_OPTION_ENABLE_SEND_EVENT = 1
    const val PLAYER_OPTION_ENABLE_DEBUG_LOG  = 2
    const val PLAYER_OPTION_ENABLE_INFO_LOG = 3
    const val PLAYER_OPTION_GET_BUSINESS_PLAY_START_TIME = 4
  }

  /**
   * Each val declared above without an initializer must be assigned exactly once here, or the
   * class will not compile.
   */
  init {
    this.enableHTTPDNSFirst = enableHTTPDNSFirst
    this.engineConfigs = engineConfigs
    mdlMultiDirConfig = mdlMultiDirConfigData
  }
}
