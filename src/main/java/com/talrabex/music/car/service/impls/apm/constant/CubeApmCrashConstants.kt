/*
 * Holds a single constant string used as a log tag.
 */
package com.talrabex.music.car.service.impls.apm.constant

object CubeApmCrashConstants {
    const val TAG = "ApmCrashToB"
}
