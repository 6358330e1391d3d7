/*
 * Maps each RequestStrategy value to the matching shared Strategy instance from the companion, so
 * every call returns the same object for a given value. Java code sees this function as
 * StrategyKt.
 */
@file:JvmName("StrategyKt")

package com.talrabex.music.common.arch.net.strategy

import com.talrabex.music.common.idl.network.RequestStrategy

fun RequestStrategy.toActualStrategy(): Strategy {
    // The when has no else branch, so a new RequestStrategy case fails to compile until a branch
    // is added here.
    return when (this) {
        RequestStrategy.CacheOnly -> Strategy.cacheOnly
        RequestStrategy.CachePriority -> Strategy.cachePriority
        RequestStrategy.CacheWithRefreshPriority -> Strategy.cacheWithRefreshPriority
        RequestStrategy.CacheWithExpireRefresh -> Strategy.cacheWithExpireRefresh
        RequestStrategy.ServerOnly -> Strategy.serverOnly
        RequestStrategy.SpeedPriority -> Strategy.speedPriority
        RequestStrategy.ServerPriority -> Strategy.serverPriority
    }
}
