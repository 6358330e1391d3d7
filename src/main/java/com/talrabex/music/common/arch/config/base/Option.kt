package com.talrabex.music.common.arch.config.base

/**
 * One selectable value of a config, with the label shown for it.
 */
data class Option<T>(val label: String, val value: T)
