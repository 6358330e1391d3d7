package com.talrabex.biz.player.queue.adapter

import aa.c_2

data class QueueAdapterFactorySettingsConfigData (
  @c_2("enable_daily_mix_refresh")
  private val enableDailyMixRefresh: Boolean? = true
) {
  /**
   * A null field still reads as enabled, matching the constructor default.
   */
  fun isEnableDailyMixRefresh(): Boolean = enableDailyMixRefresh ?: true
}
