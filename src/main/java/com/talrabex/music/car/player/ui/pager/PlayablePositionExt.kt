/*
 * Converts a pager index into the matching PlayablePosition slot.
 */
package com.talrabex.music.car.player.ui.pager

fun Int.toPlayablePosition(): PlayablePosition {
    return when (this) {
        0 -> PlayablePosition.PREV
        1 -> PlayablePosition.CURRENT
        2 -> PlayablePosition.NEXT
        else -> throw IllegalStateException("illegal position: $this")
    }
}
