/*
 * Closed set of four resting positions, reported to IDragCallback.onChildPositionChange together
 * with the child's bounds.
 */
package com.talrabex.music.car.player.bar

sealed class DragViewStickyState {
    // 固定在左侧边缘
    object StickEdgeLeft : DragViewStickyState()

    // 固定在右侧边缘
    object StickEdgeRight : DragViewStickyState()

    // 固定在左侧的中间位置
    object StickCenterLeft : DragViewStickyState()

    // 固定在右侧的中间位置
    object StickCenterRight : DragViewStickyState()
}
