/*
 * Extension helpers that fetch a lifecycle from a controller or a service token and test a state's
 * visibility.
 */
package com.talrabex.player.api.lifecycle

import com.talrabex.player.api.clip.getVideoClipConfigService
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.servicecenter.IServiceToken
import com.talrabex.player.impl.util.isTrue

val IPlayerController.lifecycleService: PlayerContainerLifecycleService?
    get() = getService(PlayerContainerLifecycleService::class.java)

fun IServiceToken.getPlayerContainerLifecycle(): PlayerContainerLifecycle? {
    val config = getVideoClipConfigService(bid)
    // When the clip config for bid reports isOnlyAppVisible, the service-level lifecycle is
    // returned; otherwise the plain container lifecycle is returned.
    return if ((config?.isOnlyAppVisible()).isTrue()) {
        getService(PlayerContainerLifecycleService::class.java)
    } else {
        getService(PlayerContainerLifecycle::class.java)
    }
}

val PlayerContainerLifecycle.State?.isVisible: Boolean
    get() = this == PlayerContainerLifecycle.State.VISIBLE

/**
 * A null state counts as invisible, because null never equals VISIBLE.
 */
val PlayerContainerLifecycle.State?.isInvisible: Boolean
    get() = !isVisible
