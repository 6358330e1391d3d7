/*
 * Gson-mapped settings data; a missing or null enable_daily_mix_refresh field reads as enabled.
 */
package com.talrabex.biz.player.queue.adapter

import com.google.gson.annotations.SerializedName

data class QueueAdapterFactorySettingsConfigData (
  @SerializedName("enable_daily_mix_refresh")
  private val enableDailyMixRefresh: Boolean? = true
) {
  fun isEnableDailyMixRefresh(): Boolean = enableDailyMixRefresh ?: true
}
