/*
 * Three log strategies, DEBUG, INFO and DISABLE, in this ordinal order.
 */
package com.talrabex.music.common.arch.config.base

enum class LogStrategy {
    DEBUG,
    INFO,
    DISABLE
}
