/*
 * A per-bid service interface that exposes boolean switches for play thread, foreground and
 * visibility priority behaviour.
 */
package com.talrabex.player.api.config

import com.talrabex.player.api.servicecenter.IBaseService

interface IAppAliveConfigService: IBaseService {
    fun optimizePlayThread(): Boolean
    fun optimizeStartForeground(): Boolean
    fun optimizeStopForeground(): Boolean
    fun updatePriorityVisibleChange(): Boolean
}
