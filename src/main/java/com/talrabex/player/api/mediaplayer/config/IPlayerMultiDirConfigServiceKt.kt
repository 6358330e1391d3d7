/*
 * Offers two ways to reach the IPlayerMultiDirConfigService: through an IServiceToken's
 * getService, or through ServiceCenter by bid.
 */
@file:JvmName("IPlayerMultiDirConfigServiceKt")

package com.talrabex.player.api.mediaplayer.config

import com.talrabex.player.api.servicecenter.IServiceToken
import com.talrabex.player.servicecenter.impl.ServiceCenter

fun IServiceToken.getPlayerMultiDirConfigService() = getService(IPlayerMultiDirConfigService::class.java)

/**
 * This form needs only the bid string, not a token.
 */
fun getPlayerMultiDirConfigService(bid: String) = ServiceCenter.get(bid, IPlayerMultiDirConfigService::class.java)
