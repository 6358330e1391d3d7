/*
 * Extension on a service token that fetches the sleep model config, returning null whenever the
 * getService lookup returns null.
 */
@file:JvmName("ISleepTimeControllerServiceKt")

package com.talrabex.player.api.mediaplayer.sleeptime

import com.talrabex.player.api.servicecenter.IServiceToken

fun IServiceToken.getSleepModelConfig(): ISleepModelConfig? {
  return getService(ISleepTimeControllerService::class.java)?.getSleepModelConfig()
}
