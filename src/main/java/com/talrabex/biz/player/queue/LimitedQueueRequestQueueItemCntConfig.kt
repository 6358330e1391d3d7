/*
 * Defines an integer setting keyed limited_queue_request_cnt with default 50, held by
 * SettingsConfigManager and offering no candidate options.
 */
package com.talrabex.biz.player.queue

import com.talrabex.music.common.arch.config.base.IntConfig
import com.talrabex.music.common.arch.config.base.Option
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager

object LimitedQueueRequestQueueItemCntConfig : IntConfig("limited_queue_request_cnt", 50,
        true, SettingsConfigManager) {
    override fun candidates(): List<Option<Int>> = emptyList()

}
