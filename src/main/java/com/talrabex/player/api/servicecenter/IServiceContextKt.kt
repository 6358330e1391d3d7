/*
 * Exposes a session-id generator to Java as IServiceContextKt, delegating to
 * SessionManager.UID_GENERATOR.
 */
@file:JvmName("IServiceContextKt")

package com.talrabex.player.api.servicecenter

import com.talrabex.player.servicecenter.context.SessionManager

fun createSessionID(): String {
    return SessionManager.UID_GENERATOR()
}
