/*
 * Immutable APM settings, created only through the nested Builder, whose two flags both default to
 * true.
 */
package com.talrabex.music.open.sdk.api.config

class LunaApmConfig private constructor(
  val enableApm: Boolean,
  val enableLogToLogcat: Boolean) {

  class Builder {
    private var enableApm = true
    private var enableLogToLogcat = true

    fun build() = LunaApmConfig(
      this.enableApm,
      this.enableLogToLogcat,
    )

    /**
     * Returns the same builder, so calls can chain before build().
     */
    fun enableApm(enableApm: Boolean) = this.apply { this.enableApm = enableApm }

    fun enableLogToLogcat(enableLogcat: Boolean) = this.apply { this.enableLogToLogcat = enableLogcat }
  }
}
