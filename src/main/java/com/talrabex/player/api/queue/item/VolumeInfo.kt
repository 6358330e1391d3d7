/*
 * Holds one item's loudness figures and derives the target loudness and whether volume balancing
 * applies.
 */
package com.talrabex.player.api.queue.item

class VolumeInfo(
    private val enableVolumeBalance: Boolean,
    val loudness: Float,
    val volPeak: Float,
    val settingsTargetLoudness: Float,
    val predictTargetLoudness: Float? = null
) {
    val targetLoudness: Float
        get() = predictTargetLoudness ?: settingsTargetLoudness

    fun enableVolumeBalance(): Boolean {
        if (enableVolumeBalance) {
            return true
        }
        // Without the flag, any predicted target other than null or 0f turns balancing on; 0f
        // gives false.
        return !(predictTargetLoudness == null || predictTargetLoudness == 0f)
    }

    val isValid: Boolean
        get() = !(loudness == 0f || volPeak == 0f)
}
