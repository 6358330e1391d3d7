/*
 * Builds the log line for destroy() and includes the destroy reason in its string form; the text
 * is built each time invoke runs.
 */
package com.talrabex.player.impl.mediaplayer

import com.talrabex.player.api.model.DestroyReason

import kotlin.jvm.internal.Lambda

class DestroyMessage(private val reason: DestroyReason) : Lambda<String>(0), () -> String {
    override fun invoke(): String {
        return "destroy(), reason: $reason"
    }
}
