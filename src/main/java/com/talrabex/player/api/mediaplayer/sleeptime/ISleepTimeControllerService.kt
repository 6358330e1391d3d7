/*
 * Player config service that exposes the sleep-timer configuration defined by ISleepModelConfig.
 */
package com.talrabex.player.api.mediaplayer.sleeptime

import com.talrabex.player.api.servicecenter.IPlayingPlayerConfigService

interface ISleepTimeControllerService:IPlayingPlayerConfigService {
  fun getSleepModelConfig():ISleepModelConfig
}
