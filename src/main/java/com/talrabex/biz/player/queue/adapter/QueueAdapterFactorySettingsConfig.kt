/*
 * Loads the adapter-factory settings under queue_adapter_factory_settings_config through
 * ObjectConfigDelegate, defaulting to a data instance with daily-mix refresh on.
 */
package com.talrabex.biz.player.queue.adapter

import com.talrabex.music.common.arch.config.base.ObjectConfigDelegate
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager

private const val DEFAULT_ENABLE_DAILY_MIX_REFRESH = true

val queueAdapterFactoryConfigDelegate: QueueAdapterFactorySettingsConfigData by ObjectConfigDelegate(
  "queue_adapter_factory_settings_config",
  QueueAdapterFactorySettingsConfigData(),
  true,
  SettingsConfigManager
)

/**
 * Captures the delegate's value once, when this file's top-level properties initialize.
 */
val queueAdapterFactorySettingsConfig: QueueAdapterFactorySettingsConfigData = queueAdapterFactoryConfigDelegate
