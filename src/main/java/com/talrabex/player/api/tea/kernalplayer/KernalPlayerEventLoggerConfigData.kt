/*
 * Holds one flag for the kernel player's event logger.
 */
package com.talrabex.player.api.tea.kernalplayer

data class KernalPlayerEventLoggerConfigData(
    val enableToCAppLog: Boolean
)
