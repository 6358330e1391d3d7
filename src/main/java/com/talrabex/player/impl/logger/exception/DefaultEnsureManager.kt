package com.talrabex.player.impl.logger.exception

/**
 * 所有ensureNotReachHere，应该直接或者间接使用的是这个Manager
 */
val DefaultEnsureManager: DelegateEnsureManager = DelegateEnsureManager()
