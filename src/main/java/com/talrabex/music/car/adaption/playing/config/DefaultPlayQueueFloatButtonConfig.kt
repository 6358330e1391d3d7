/*
 * Reports no left or right threshold (both null) and no sticking to an edge on configuration
 * change.
 */
package com.talrabex.music.car.adaption.playing.config

class DefaultPlayQueueFloatButtonConfig : IPlayQueueFloatButtonConfig {
    override fun needStickToEdgeWhenConfigurationChange(): Boolean = false

    override fun getThresholdRight(): Int? {
        return null
    }

    override fun getThresholdLeft(): Int? {
        return null
    }
}
