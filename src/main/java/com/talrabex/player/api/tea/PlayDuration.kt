/*
 * Holds seven integer duration counters and sums two records field by field.
 */
package com.talrabex.player.api.tea

data class PlayDuration(
    val duration: Int,
    val groupDuration: Int,
    val foregroundDuration: Int,
    val backgroundDuration: Int,
    val groupForegroundDuration: Int,
    val groupBackgroundDuration: Int,
    val durationV2: Int
) {

    /**
     * Difference between the two duration measures; durationV2 1200 and duration 1000 give 200,
     * and the result can be negative.
     */
    val durationGap: Int
        get() = durationV2 - duration

    /**
     * A null operand counts as all zeros, so a + null equals a in value; the Int sums can overflow
     * and wrap.
     */
    operator fun plus(other: PlayDuration?): PlayDuration {
        return PlayDuration(
            this.duration + (other?.duration ?: 0),
            this.groupDuration + (other?.groupDuration ?: 0),
            this.foregroundDuration + (other?.foregroundDuration ?: 0),
            this.backgroundDuration + (other?.backgroundDuration ?: 0),
            this.groupForegroundDuration + (other?.groupForegroundDuration ?: 0),
            this.groupBackgroundDuration + (other?.groupBackgroundDuration ?: 0),
            this.durationV2 + (other?.durationV2 ?: 0)
        )
    }
}
