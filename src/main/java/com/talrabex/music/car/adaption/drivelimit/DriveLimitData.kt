/*
 * Immutable snapshot of whether drive-limit restrictions are currently in force.
 */
package com.talrabex.music.car.adaption.drivelimit

data class DriveLimitData(
    val isInDriveLimit: Boolean
)
