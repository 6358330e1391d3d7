/*
 * Overrides the interface's null default, so callers always get a play-queue float button config:
 * a new default instance on each call.
 */
package com.talrabex.music.car.adaption.playing.adapter

import com.talrabex.music.car.adaption.playing.config.DefaultPlayQueueFloatButtonConfig
import com.talrabex.music.car.adaption.playing.config.IPlayQueueFloatButtonConfig

class DefaultPlayingAdapter : IPlayingAdapter {

    override fun getPlayQueueFloatButtonConfig(): IPlayQueueFloatButtonConfig? = DefaultPlayQueueFloatButtonConfig()
}
