package com.talrabex.player.servicecenter.context

import java.util.UUID

object SessionManager {

    /**
     * Gives a new unique session id on each call.
     */
    val UID_GENERATOR: () -> String = { UUID.randomUUID().toString() }
}
