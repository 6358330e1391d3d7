/*
 * Top-level helpers that look up the app-alive config service for a bid and read one switch from
 * it, falling back to false when the lookup returns null.
 */
@file:JvmName("IAppAliveConfigServiceKt")

package com.talrabex.player.api.config

import com.talrabex.player.servicecenter.impl.ServiceCenter

fun getAppAliveConfigService(bid: String) = ServiceCenter.get(bid, IAppAliveConfigService::class.java)
/**
 * For example, a bid with no registered service makes get return null, and the elvis operator
 * turns that into false.
 */
fun optimizePlayThread(bid: String): Boolean = getAppAliveConfigService(bid)?.optimizePlayThread() ?: false
fun optimizeStartForeground(bid: String): Boolean = getAppAliveConfigService(bid)?.optimizeStartForeground() ?: false
fun optimizeStopForeground(bid: String): Boolean = getAppAliveConfigService(bid)?.optimizeStopForeground() ?: false
fun updatePriorityVisibleChange(bid: String): Boolean = getAppAliveConfigService(bid)?.updatePriorityVisibleChange() ?: false
