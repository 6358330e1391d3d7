/*
 * Builds a two-stop background gradient from the colours of the current queue item's track. init
 * takes the colours at indices 4 and 6 as the start and end strings. When media is null the
 * gradient has no items. Equality and hash use media only, since the gradient is derived from it.
 */
package com.talrabex.music.car.home.scene.data

import com.talrabex.biz.playing.player.queueitem.asTrackPlayable
import com.talrabex.music.car.common.ui.widget.gradient.GradientData
import com.talrabex.music.car.common.ui.widget.gradient.GradientItem
import com.talrabex.player.api.queue.item.IQueueItem

data class UiPageBgState(
    val media: IQueueItem?
) {
    val gradient: GradientData

    init {
        val list = if (media != null) {
            // getOrNull gives null when the list has five or fewer entries, and a missing track or
            // colour list also yields null. Otherwise the string is "#" followed by the alpha and
            // rgb values, concatenated as they are.
            val startColor =
                media.asTrackPlayable()?.track?.displayInfo?.colors?.baseColors?.getOrNull(4)
                    ?.let {
                        "#${it.alpha}${it.rgb}"
                    }
            val endColor =
                media.asTrackPlayable()?.track?.displayInfo?.colors?.baseColors?.getOrNull(6)?.let { "#${it.alpha}${it.rgb}" }
            // Both stops are always built for non-null media, even when their colours are null.
            listOf(
                GradientItem(
                    color = startColor,
                    position = 0f
                ), GradientItem(
                    color = endColor,
                    position = 1f
                )
            )
        } else {
            emptyList()
        }
        val grDrawable = GradientData(
            angleDegree = -90f,
            gradientItemList = list
        )
        gradient = grDrawable
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UiPageBgState) return false

        // gradient is not compared, because equal media produce the same input to the gradient.
        if (media != other.media) return false

        return true
    }

    override fun hashCode(): Int {
        return media?.hashCode() ?: 0
    }
}
