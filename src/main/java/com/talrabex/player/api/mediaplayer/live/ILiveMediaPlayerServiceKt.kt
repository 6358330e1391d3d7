/*
 * Extension that lets a service token look up the live media player service by its interface
 * class; the result is nullable.
 */
@file:JvmName("ILiveMediaPlayerServiceKt")

package com.talrabex.player.api.mediaplayer.live

import com.talrabex.player.api.servicecenter.IServiceToken

fun IServiceToken.getLiveMediaPlayerService(): ILiveMediaPlayerService? {
    return this.getService(ILiveMediaPlayerService::class.java)
}
