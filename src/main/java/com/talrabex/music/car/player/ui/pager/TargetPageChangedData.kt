package com.talrabex.music.car.player.ui.pager

/**
 * Bundles the details of one page change: fling flag, start and target indices, item count,
 * direction and slide ratio.
 */
data class TargetPageChangedData(
    val isFling: Boolean,
    val currentPosition: Int,
    val targetPosition: Int,
    val itemsSize: Int,
    val direction: SlideDirection,
    val slideRatio: Float
)
