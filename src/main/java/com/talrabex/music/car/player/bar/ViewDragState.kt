/*
 * Models the drag lifecycle as a sealed hierarchy: dragging, settling after release, then one of
 * four idle positions.
 */
package com.talrabex.music.car.player.bar

sealed class ViewDragState {
    // 拖拽子控件中
    object ViewDragStateDragging : ViewDragState()

    // 子控件释放时，正在恢复位置
    object ViewDragStateSettling : ViewDragState()

    /**
     * Grouping the idle objects under one sealed subclass lets a when branch match any resting
     * position with a single is check, or split exhaustively into the four cases.
     */
    sealed class ViewDragStateIdle : ViewDragState() {
        // 闲置且位于左侧边缘
        object ViewDragStateIdleEdgeLeft : ViewDragStateIdle()

        // 闲置且位于右侧边缘
        object ViewDragStateIdleEdgeRight : ViewDragStateIdle()

        // 闲置且位于左侧扭曲的一侧。是相对于画面中心位置来说，左侧部分。此时没有贴合边缘
        object ViewDragStateIdleCenterLeft : ViewDragStateIdle()

        // 闲置且位于右侧扭曲的一侧。是相对于画面中心位置来说，右侧部分。此时没有贴合边缘
        object ViewDragStateIdleCenterRight : ViewDragStateIdle()
    }
}
