/*
 * Preload trigger type whose constructor takes a visibility flag.
 */
package com.talrabex.player.impl.preload.trigger

import com.talrabex.player.api.preload.IPreloadTrigger

internal class VisibleStateChangedTrigger(
    visible: Boolean
) : IPreloadTrigger
