/*
 * Builds a log message only when invoked, so it shows whatever apiString holds at that moment.
 */
package com.talrabex.player.impl.ttmediaplayer

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class ApiStringLog(
    private val apiString: Ref.ObjectRef<String?>
) : Lambda<String>(0), () -> String {
    override fun invoke(): String = "apiString: ${apiString.element}"
}
