/*
 * Returns the shared SpeedEstimator reading as is for BPS, or divided by 8 and by 1024 for KB.
 */
package com.talrabex.player.api.util

import net.melnovio.SpeedEstimator

object NetworkSpeedManager {
    enum class SpeedUnit { BPS, KB }

    fun getSpeed(speedUnit: SpeedUnit): Double {
        val speedCostImpl = SpeedEstimator.getInstance()
        var speed = speedCostImpl.getSpeed()
        // -1.0 means no speed sample is available
        if (speed != -1.0) {
            when (speedUnit) {
                SpeedUnit.BPS -> {}
                SpeedUnit.KB -> {
                    // For example, 8192 becomes 1.0; the -1.0 marker is never converted.
                    speed = speed / 8 / 1024
                }
            }
        }
        return speed
    }
}
