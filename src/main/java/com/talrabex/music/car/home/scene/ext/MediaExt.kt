/*
 * Turns the colour palette of a queue item's track into Android colour ints or "#..." strings.
 * Every IQueueItem getter reaches baseColors through asTrackPlayable(), track, displayInfo and
 * colors, with each step null-safe, and then reads one fixed position or the whole list. The
 * NetColour getters do the formatting: colorStr only joins the text, while color also parses it.
 */
package com.talrabex.music.car.home.scene.ext

import android.graphics.Color
import com.talrabex.biz.playing.player.queueitem.asTrackPlayable
import com.talrabex.music.common.idl.entity.color.NetColour
import com.talrabex.player.api.queue.item.IQueueItem

/**
 * Puts alpha ahead of rgb after '#', giving the #AARRGGBB layout. Color.parseColor throws
 * IllegalArgumentException on text it does not recognise, and the colorN getters pass that
 * exception on.
 */
val NetColour.color: Int
    get() = Color.parseColor("#${this.alpha}${this.rgb}")

/**
 * colorN reads index N-1 of baseColors, so color1 reads index 0 and color9 reads index 8. It is
 * null when the item is not a track playable, when any link in the chain is null, or when the list
 * has fewer than N entries.
 */
val IQueueItem.color1: Int?
    get() = asTrackPlayable()?.track?.displayInfo?.colors?.baseColors?.getOrNull(0)?.color

val IQueueItem.color2: Int?
    get() = asTrackPlayable()?.track?.displayInfo?.colors?.baseColors?.getOrNull(1)?.color

val IQueueItem.color3: Int?
    get() = asTrackPlayable()?.track?.displayInfo?.colors?.baseColors?.getOrNull(2)?.color

val IQueueItem.color4: Int?
    get() = asTrackPlayable()?.track?.displayInfo?.colors?.baseColors?.getOrNull(3)?.color

val IQueueItem.color5: Int?
    get() = asTrackPlayable()?.track?.displayInfo?.colors?.baseColors?.getOrNull(4)?.color

val IQueueItem.color6: Int?
    get() = asTrackPlayable()?.track?.displayInfo?.colors?.baseColors?.getOrNull(5)?.color

val IQueueItem.color7: Int?
    get() = asTrackPlayable()?.track?.displayInfo?.colors?.baseColors?.getOrNull(6)?.color

val IQueueItem.color8: Int?
    get() = asTrackPlayable()?.track?.displayInfo?.colors?.baseColors?.getOrNull(7)?.color

val IQueueItem.color9: Int?
    get() = asTrackPlayable()?.track?.displayInfo?.colors?.baseColors?.getOrNull(8)?.color

/**
 * Builds the same text as color but never parses it, so it cannot throw and is not checked.
 */
val NetColour.colorStr: String
    get() = "#${this.alpha}${this.rgb}"


/**
 * colorStrN reads index N-1 and is null in the same cases as colorN.
 */
val IQueueItem.colorStr1: String?
    get() = asTrackPlayable()?.track?.displayInfo?.colors?.baseColors?.getOrNull(0)?.colorStr

val IQueueItem.colorStr2: String?
    get() = asTrackPlayable()?.track?.displayInfo?.colors?.baseColors?.getOrNull(1)?.colorStr

val IQueueItem.colorStr3: String?
    get() = asTrackPlayable()?.track?.displayInfo?.colors?.baseColors?.getOrNull(2)?.colorStr

val IQueueItem.colorStr4: String?
    get() = asTrackPlayable()?.track?.displayInfo?.colors?.baseColors?.getOrNull(3)?.colorStr

val IQueueItem.colorStr5: String?
    get() = asTrackPlayable()?.track?.displayInfo?.colors?.baseColors?.getOrNull(4)?.colorStr

val IQueueItem.colorStr6: String?
    get() = asTrackPlayable()?.track?.displayInfo?.colors?.baseColors?.getOrNull(5)?.colorStr

val IQueueItem.colorStr7: String?
    get() = asTrackPlayable()?.track?.displayInfo?.colors?.baseColors?.getOrNull(6)?.colorStr

val IQueueItem.colorStr8: String?
    get() = asTrackPlayable()?.track?.displayInfo?.colors?.baseColors?.getOrNull(7)?.colorStr

val IQueueItem.colorStr9: String?
    get() = asTrackPlayable()?.track?.displayInfo?.colors?.baseColors?.getOrNull(8)?.colorStr

/**
 * Gives the unindexed list, so callers can reach entries past the ninth.
 */
val IQueueItem.colors: List<NetColour>?
    get() = asTrackPlayable()?.track?.displayInfo?.colors?.baseColors
