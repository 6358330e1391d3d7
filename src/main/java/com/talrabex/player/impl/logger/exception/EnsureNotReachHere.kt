/*
 * Extension shortcuts that hand a Throwable or a message to an ILunaEnsureManager. They default to
 * DefaultEnsureManager, so reports queue until its init runs, and the If variants report only when
 * the predicate returns true.
 */
package com.talrabex.player.impl.logger.exception

import com.talrabex.player.api.logger.ILunaEnsureManager

/**
 * 执行该方法表示后续逻辑需要ensure，否则存在问题
 */
fun Throwable.ensureNotReachHere(manager: ILunaEnsureManager = DefaultEnsureManager) {
    manager.ensureNotReachHere(this)
}

/**
 * 如果满足predicate，则进行ensureNotReachHere
 * @param manager ILunaEnsureManager
 * @param predicate Function0<Boolean>
 */
fun Throwable.ensureNotReachHereIf(manager: ILunaEnsureManager = DefaultEnsureManager, predicate: () -> Boolean) {
    if (predicate()) {
        this.ensureNotReachHere(manager)
    }
}

/**
 * 执行该方法表示后续逻辑需要ensure，否则存在问题
 */
fun Throwable.ensureNotReachHere(msg:String, manager: ILunaEnsureManager = DefaultEnsureManager) {
    manager.ensureNotReachHere(this, msg)
}

/**
 * 执行该方法表示后续逻辑需要ensure，否则存在问题
 */
fun String.ensureNotReachHere(manager: ILunaEnsureManager = DefaultEnsureManager) {
    manager.ensureNotReachHere(this)
}


/**
 * 如果满足predicate，则进行ensureNotReachHere
 * @param manager ILunaEnsureManager
 * @param predicate Function0<Boolean>
 */
fun Throwable.ensureNotReachHereIf(msg:String, manager: ILunaEnsureManager = DefaultEnsureManager, predicate: () -> Boolean) {
    if (predicate()) {
        this.ensureNotReachHere(msg, manager)
    }
}

/**
 * Always uses the default manager and returns the receiver unchanged, so a null still reaches the
 * caller; for example, null.ensureNotNull("player") reports "player is null" and returns null.
 */
fun <T> T.ensureNotNull(name: String): T {
    if (this == null) {
        val e = IllegalStateException("$name is null")
        e.ensureNotReachHere()
    }
    return this
}
