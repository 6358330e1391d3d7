/*
 * Exposes the "quality_config" entry as the top-level property qualityConfig. It is delegated to
 * an ObjectConfigDelegate built with a default QualityConfigData and SettingsConfigManager.
 */
@file:JvmName("QualityConfigKt")

package com.talrabex.biz.player.mediaplayer.quality.config

import com.talrabex.music.common.arch.config.base.ObjectConfigDelegate
import com.talrabex.music.common.arch.config.manager.SettingsConfigManager

val qualityConfigDelegate = ObjectConfigDelegate(
		"quality_config",
		QualityConfigData(),
		true,
		SettingsConfigManager)

val qualityConfig by qualityConfigDelegate
