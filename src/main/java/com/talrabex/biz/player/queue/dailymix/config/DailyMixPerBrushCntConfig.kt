/*
 * Integer setting stored through SettingsConfigManager under key daily_mix_per_brush_cnt.
 */
package com.talrabex.biz.player.queue.dailymix.config

import com.talrabex.music.common.arch.config.base.IntConfig
import com.talrabex.music.common.arch.config.base.Option
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager

object DailyMixPerBrushCntConfig : IntConfig("daily_mix_per_brush_cnt", 6, true, SettingsConfigManager) {
    /**
     * Returns an empty list, so this setting offers no preset candidate values to pick from.
     */
    override fun candidates(): List<Option<Int>> {
        return emptyList()
    }
}
