/*
 * Sleep-timer configuration contract: a per-item check, a time scale and a mutable mode flag.
 */
package com.talrabex.player.api.mediaplayer.sleeptime

import com.talrabex.player.api.queue.item.IPlayable

interface ISleepModelConfig {
  fun ignoreEnableSleepAfterPlayEnd(item:IPlayable?):Boolean;
  fun getSleepTimeScaleByConfig(): Int
  var sleepModelByConfig: Boolean
}
