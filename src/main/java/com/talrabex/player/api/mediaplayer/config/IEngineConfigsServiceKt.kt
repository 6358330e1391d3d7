/*
 * Looks up the IEngineConfigsService for an IServiceToken through its getService call.
 */
@file:JvmName("IEngineConfigsServiceKt")

package com.talrabex.player.api.mediaplayer.config

import com.talrabex.player.api.servicecenter.IServiceToken

fun IServiceToken.getEngineConfigsService() = getService(IEngineConfigsService::class.java)
