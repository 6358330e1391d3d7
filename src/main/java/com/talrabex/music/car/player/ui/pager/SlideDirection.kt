/*
 * The four slide directions, each carried with a lowercase string value.
 */
package com.talrabex.music.car.player.ui.pager

enum class SlideDirection(val value: String) {
    LEFT("left"), RIGHT("right"), TOP("top"), BOTTOM("bottom");

    companion object {
        fun of(value: String?): SlideDirection? {
            // The match is exact and case-sensitive: "left" gives LEFT, while "Left", null or
            // unknown text give null.
            return values().firstOrNull { it.value == value }
        }
    }
}
