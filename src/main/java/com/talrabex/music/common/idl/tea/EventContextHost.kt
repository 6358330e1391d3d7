/*
 * Lets a component expose its event context, which may be null.
 */
package com.talrabex.music.common.idl.tea

interface EventContextHost {
    fun getEventContext(): EventContext?
}
