/*
 * Looks up the IRemoteControlAdapter registered for a bid; Java sees it under
 * IRemoteControlAdapterKt.
 */
@file:JvmName("IRemoteControlAdapterKt")

package com.talrabex.player.api.remotecontrol

import com.talrabex.player.servicecenter.impl.ServiceCenter

fun getRemoteControlAdapter(bid: String) = ServiceCenter.get(bid, IRemoteControlAdapter::class.java)
