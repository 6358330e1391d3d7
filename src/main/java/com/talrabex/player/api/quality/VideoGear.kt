/*
 * Ranks server gears by integer value, from low at 1 to normal at 4, and compares them by that
 * rank.
 */
package com.talrabex.player.api.quality

/**
 * 服务端挡位
 */
enum class VideoGear(val value: Int) {
    low(1),
    medium(2),
    high(3),

    // 普通挡. 等级最高
    normal(4),
    ;

    companion object {
        fun compare(first: VideoGear, second: VideoGear): Int {
            return first.value - second.value
        }

        fun valueOf(value: Int): VideoGear? {
            return VideoGear.values().find { it.value == value }
        }

        /**
         * compare(4, 1) gives 3, while compare(4, 5) is null since 5 matches no gear.
         */
        fun compare(first: Int, second: Int): Int? {
            val gear1 = valueOf(first) ?: return null
            val gear2 = valueOf(second) ?: return null
            return compare(gear1, gear2)
        }
    }
}
