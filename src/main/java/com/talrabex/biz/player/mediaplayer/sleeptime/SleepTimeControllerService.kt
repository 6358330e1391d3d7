/*
 * Gives the player its sleep settings through a new anonymous object on each call. The mode flag
 * reads and writes EnableSleepAfterPlayEndConfig directly. The time scale is a fixed number, and
 * whether an item is exempt is left to the playable itself.
 */
package com.talrabex.biz.player.mediaplayer.sleeptime

import com.talrabex.music.common.idl.player.queueitem.asBasePlayable
import com.talrabex.player.api.mediaplayer.sleeptime.ISleepModelConfig
import com.talrabex.player.api.mediaplayer.sleeptime.ISleepTimeControllerService
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.servicecenter.BasePlayingPlayerConfigService

class SleepTimeControllerService : BasePlayingPlayerConfigService(),ISleepTimeControllerService{
    override fun getSleepModelConfig(): ISleepModelConfig = object : ISleepModelConfig{
        override var sleepModelByConfig: Boolean
            get() = EnableSleepAfterPlayEndConfig.value()
            set(value) {
                EnableSleepAfterPlayEndConfig.setValue(value)
            }

        // Returns the constant 60 whatever is stored in config.
        override fun getSleepTimeScaleByConfig(): Int {
            return 60
        }

        // When asBasePlayable yields null, the result is false, so the item is not exempt.
        override fun ignoreEnableSleepAfterPlayEnd(playable: IPlayable?): Boolean {
            return playable.asBasePlayable()?.ignoreEnableSleepAfterPlayEnd() ?: false
        }

    }
}
