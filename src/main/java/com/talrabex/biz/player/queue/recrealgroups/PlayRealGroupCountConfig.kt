/*
 * Integer setting "play_real_group_count", read through SettingsConfigManager, that caps how many
 * queue items get reported; count() returns its current value.
 */
package com.talrabex.biz.player.queue.recrealgroups

import com.talrabex.music.common.arch.config.base.IntConfig
import com.talrabex.music.common.arch.config.base.Option
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager

/**
 * 发送列表包含数量控制
 */
object PlayRealGroupCountConfig : IntConfig(
    "play_real_group_count",
    50,
    true,
    SettingsConfigManager
) {

    override fun candidates(): List<Option<Int>> {
        return listOf()
    }

    fun count(): Int = value()
}
