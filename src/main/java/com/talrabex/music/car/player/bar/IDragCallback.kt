/*
 * Listener for drag events: state changes, and the child's new bounds paired with its sticky
 * position.
 */
package com.talrabex.music.car.player.bar

interface IDragCallback {
    // 拖拽状态改变回调
    fun onDragStateChange(state: ViewDragState)

    // 子控件拖动位置改变回调
    fun onChildPositionChange(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        state: DragViewStickyState
    )
}
