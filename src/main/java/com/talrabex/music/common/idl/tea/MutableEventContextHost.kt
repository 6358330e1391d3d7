/*
 * Adds a setter taking a nullable EventContext to EventContextHost.
 */
package com.talrabex.music.common.idl.tea

interface MutableEventContextHost : EventContextHost {
    fun setEventContext(eventContext: EventContext?)
}
