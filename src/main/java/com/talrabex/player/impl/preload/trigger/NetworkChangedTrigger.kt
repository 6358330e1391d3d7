/*
 * Preload trigger that carries the network change event behind it.
 */
package com.talrabex.player.impl.preload.trigger

import com.talrabex.player.api.preload.IPreloadTrigger
import com.talrabex.player.impl.util.NetworkChangeEvent

internal class NetworkChangedTrigger(val event: NetworkChangeEvent) : IPreloadTrigger
