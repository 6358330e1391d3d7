/*
 * Clones the receiver, overwrites the clone's page with the host's, and takes from from the host
 * only when it is missing. A null receiver returns null.
 */
package com.talrabex.music.car.common.utils

import com.talrabex.music.common.idl.tea.EventContext

/**
 * get eventContext include host info
 */
fun EventContext?.getEventContextWithHost(hostEventContext: EventContext?): EventContext? {
    val eventContext = this?.clone()
    if (null != hostEventContext && null != eventContext) {
        eventContext.page = hostEventContext.page
    }
    if (eventContext?.from == null) {
        eventContext?.from = hostEventContext?.from
    }
    return eventContext
}
