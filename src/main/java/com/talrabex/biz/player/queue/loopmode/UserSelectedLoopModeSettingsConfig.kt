/*
 * Exposes a persisted object config under a fixed key, backed by ObjectConfigDelegate, whose
 * default value is a freshly built UserSelectedLoopModeSettingsConfigData.
 */
package com.talrabex.biz.player.queue.loopmode

import com.talrabex.music.common.arch.config.base.ObjectConfigDelegate

private const val DEFAULT_EXPIRE_DURATION_HOUR = 24L

private const val DEFAULT_RECORD_QUEUE_COUNT = 3

/** 记录用户上次选择的循环模式配置 */
val userSelectedLoopModeSettingsConfig: UserSelectedLoopModeSettingsConfigData by ObjectConfigDelegate(
    "user_selected_loop_mode_settings_config",
    UserSelectedLoopModeSettingsConfigData(),
    true
)
