/*
 * Helpers that reach the play-mode service through a service token or through a bid via
 * ServiceCenter, and that replace a null PlayModeType with a default.
 */
package com.talrabex.player.api.playmode

import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.servicecenter.IServiceToken
import com.talrabex.player.servicecenter.impl.ServiceCenter

val IServiceToken.playModeService: IPlayModeService?
    get() {
        return getService(
            IPlayModeService::class.java
        )
    }

/**
 * Null maps to DEFAULT.
 */
fun PlayModeType?.orDefault(): PlayModeType {
    return this ?: PlayModeType.DEFAULT
}

fun getPlayModeService(bid: String): IPlayModeService? {
    return ServiceCenter.get(bid, IPlayModeService::class.java)
}
