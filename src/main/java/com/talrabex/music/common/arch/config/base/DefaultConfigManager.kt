package com.talrabex.music.common.arch.config.base

/**
 * [BaseConfig]对应的默认[BaseConfigManager]
 */
object DefaultConfigManager : BaseConfigManager("DefaultConfigManager")
