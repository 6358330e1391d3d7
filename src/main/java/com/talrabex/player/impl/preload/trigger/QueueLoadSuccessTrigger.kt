/*
 * Preload trigger that holds no data and is told apart by its class.
 */
package com.talrabex.player.impl.preload.trigger

import com.talrabex.player.api.preload.IPreloadTrigger

internal class QueueLoadSuccessTrigger : IPreloadTrigger
