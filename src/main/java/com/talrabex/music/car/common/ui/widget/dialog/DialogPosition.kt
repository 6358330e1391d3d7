/*
 * Works out where a popup sits around an anchor rectangle and where its pointer arrow goes.
 * calculatePosition picks one of four builders by side. The builder places the dialog so one of
 * its edges touches the matching edge of the anchor, then slides it along that edge by alignment.
 * Each builder returns a PositionResult: the dialog position in the anchor's coordinate space, and
 * the arrow's direction and position relative to the dialog's own top-left corner. Nothing here
 * clamps a result to the screen, so any coordinate can come out negative.
 */
package com.talrabex.music.car.common.ui.widget.dialog

/**
 * 弹窗位置配置类
 * 用于计算弹窗相对于锚点的位置
 * 
 * @param side 侧位（TOP, BOTTOM, LEFT, RIGHT）
 * @param alignment 对齐方式（START, CENTER, END）
 * @param offsetX X轴偏移量
 * @param offsetY Y轴偏移量
 */
class DialogPosition(
    private val side: Side,
    private val alignment: Alignment = Alignment.CENTER,
    private val offsetX: Int = 0,
    private val offsetY: Int = 0
) {
    
    /**
     * 侧位枚举
     */
    enum class Side {
        TOP,    // 上方
        BOTTOM, // 下方
        LEFT,   // 左侧
        RIGHT   // 右侧
    }
    
    /**
     * 对齐方式枚举
     */
    enum class Alignment {
        /**
         * Alignment works along the touching edge: horizontally for TOP and BOTTOM, vertically for
         * LEFT and RIGHT. It also chooses the arrow rule in calculateArrowX or calculateArrowY.
         */
        START,  // 起始位置
        CENTER, // 居中
        END     // 结束位置
    }
    
    /**
     * 位置计算结果
     * 
     * @param dialogX 弹窗X坐标
     * @param dialogY 弹窗Y坐标
     * @param arrowDirection 箭头朝向，用于控制箭头方向
     * @param arrowX 箭头X坐标
     * @param arrowY 箭头Y坐标
     */
    data class PositionResult(
        val dialogX: Int,
        val dialogY: Int,
        val arrowDirection: ArrowDirection,
        val arrowX: Int,
        val arrowY: Int
    )
    
    /**
     * 计算弹窗位置
     * 
     * @param anchorX 锚点X坐标
     * @param anchorY 锚点Y坐标
     * @param anchorWidth 锚点宽度
     * @param anchorHeight 锚点高度
     * @param dialogWidth 弹窗宽度
     * @param dialogHeight 弹窗高度
     * @return 位置计算结果
     */
    fun calculatePosition(
        anchorX: Int,
        anchorY: Int,
        anchorWidth: Int,
        anchorHeight: Int,
        dialogWidth: Int,
        dialogHeight: Int
    ): PositionResult {
        /**
         * The when is exhaustive over Side, so a new Side constant will not compile until it has
         * its own builder here.
         */
        return when (side) {
            Side.TOP -> calculateTopPosition(
                anchorX, anchorY, anchorWidth, anchorHeight,
                dialogWidth, dialogHeight
            )
            Side.BOTTOM -> calculateBottomPosition(
                anchorX, anchorY, anchorWidth, anchorHeight,
                dialogWidth, dialogHeight
            )
            Side.LEFT -> calculateLeftPosition(
                anchorX, anchorY, anchorWidth, anchorHeight,
                dialogWidth, dialogHeight
            )
            Side.RIGHT -> calculateRightPosition(
                anchorX, anchorY, anchorWidth, anchorHeight,
                dialogWidth, dialogHeight
            )
        }
    }
    
    /**
     * 计算上方位置
     * 
     * @return 位置计算结果
     */
    private fun calculateTopPosition(
        anchorX: Int,
        anchorY: Int,
        anchorWidth: Int,
        anchorHeight: Int,
        dialogWidth: Int,
        dialogHeight: Int
    ): PositionResult {
        // With anchorX 100, anchorWidth 40 and dialogWidth 200, CENTER gives 100 + (-160) / 2 = 20
        // and END gives -60. Kotlin Int division truncates toward zero, so an odd difference such
        // as -159 halves to -79.
        val x = when (alignment) {
            Alignment.START -> anchorX
            Alignment.CENTER -> anchorX + (anchorWidth - dialogWidth) / 2
            Alignment.END -> anchorX + anchorWidth - dialogWidth
        }
        // The dialog's bottom edge lands on the anchor's top edge; offsetY moves it further.
        val y = anchorY - dialogHeight + offsetY
        // offsetX shifts only the reported dialogX, while the arrow below is measured from the
        // unshifted x.
        val adjustedX = x + offsetX
        
        // 箭头向下，指向锚点
        val arrowDirection = ArrowDirection.DOWN
        val arrowX = calculateArrowX(x, dialogWidth, anchorX, anchorWidth, alignment)
        // The arrow sits on the dialog's bottom edge, at y = dialogHeight in dialog-local
        // coordinates.
        val arrowY = dialogHeight
        
        return PositionResult(
            dialogX = adjustedX,
            dialogY = y,
            arrowDirection = arrowDirection,
            arrowX = arrowX,
            arrowY = arrowY
        )
    }
    
    /**
     * 计算下方位置
     * 
     * @return 位置计算结果
     */
    private fun calculateBottomPosition(
        anchorX: Int,
        anchorY: Int,
        anchorWidth: Int,
        anchorHeight: Int,
        dialogWidth: Int,
        dialogHeight: Int
    ): PositionResult {
        val x = when (alignment) {
            Alignment.START -> anchorX
            Alignment.CENTER -> anchorX + (anchorWidth - dialogWidth) / 2
            Alignment.END -> anchorX + anchorWidth - dialogWidth
        }
        // The dialog's top edge lands on the anchor's bottom edge: anchorY 50 with height 30 gives
        // y = 80 before offsetY.
        val y = anchorY + anchorHeight + offsetY
        val adjustedX = x + offsetX
        
        // 箭头向上，指向锚点
        val arrowDirection = ArrowDirection.UP
        val arrowX = calculateArrowX(x, dialogWidth, anchorX, anchorWidth, alignment)
        // The arrow sits on the dialog's top edge.
        val arrowY = 0
        
        return PositionResult(
            dialogX = adjustedX,
            dialogY = y,
            arrowDirection = arrowDirection,
            arrowX = arrowX,
            arrowY = arrowY
        )
    }
    
    /**
     * 计算左侧位置
     * 
     * @return 位置计算结果
     */
    private fun calculateLeftPosition(
        anchorX: Int,
        anchorY: Int,
        anchorWidth: Int,
        anchorHeight: Int,
        dialogWidth: Int,
        dialogHeight: Int
    ): PositionResult {
        // The dialog's right edge meets the anchor's left edge. Unlike TOP and BOTTOM, offsetX is
        // already folded into x here.
        val x = anchorX - dialogWidth + offsetX
        val y = when (alignment) {
            Alignment.START -> anchorY
            // With anchorY 300, anchorHeight 60 and dialogHeight 100, CENTER gives 300 + (-40) / 2
            // = 280.
            Alignment.CENTER -> anchorY + (anchorHeight - dialogHeight) / 2
            Alignment.END -> anchorY + anchorHeight - dialogHeight
        }
        // offsetY moves only dialogY; calculateArrowY still receives the unshifted y.
        val adjustedY = y + offsetY
        
        // 箭头向右，指向锚点
        val arrowDirection = ArrowDirection.RIGHT
        // The arrow sits on the dialog's right edge, at x = dialogWidth.
        val arrowX = dialogWidth
        val arrowY = calculateArrowY(y, dialogHeight, anchorY, anchorHeight, alignment)
        
        return PositionResult(
            dialogX = x,
            dialogY = adjustedY,
            arrowDirection = arrowDirection,
            arrowX = arrowX,
            arrowY = arrowY
        )
    }
    
    /**
     * 计算右侧位置
     * 
     * @return 位置计算结果
     */
    private fun calculateRightPosition(
        anchorX: Int,
        anchorY: Int,
        anchorWidth: Int,
        anchorHeight: Int,
        dialogWidth: Int,
        dialogHeight: Int
    ): PositionResult {
        // The dialog's left edge starts at the anchor's right edge, plus offsetX.
        val x = anchorX + anchorWidth + offsetX
        val y = when (alignment) {
            Alignment.START -> anchorY
            Alignment.CENTER -> anchorY + (anchorHeight - dialogHeight) / 2
            Alignment.END -> anchorY + anchorHeight - dialogHeight
        }
        val adjustedY = y + offsetY
        
        // 箭头向左，指向锚点
        val arrowDirection = ArrowDirection.LEFT
        // The arrow sits on the dialog's left edge.
        val arrowX = 0
        val arrowY = calculateArrowY(y, dialogHeight, anchorY, anchorHeight, alignment)
        
        return PositionResult(
            dialogX = x,
            dialogY = adjustedY,
            arrowDirection = arrowDirection,
            arrowX = arrowX,
            arrowY = arrowY
        )
    }
    
    /**
     * 计算箭头X坐标
     * 
     * @return 箭头X坐标
     */
    private fun calculateArrowX(
        dialogX: Int,
        dialogWidth: Int,
        anchorX: Int,
        anchorWidth: Int,
        alignment: Alignment
    ): Int {
        // The result is relative to the dialog's left edge. START and END use a fixed inset of 20
        // whatever the anchor's size, so only CENTER follows the anchor's middle.
        return when (alignment) {
            Alignment.START -> 20 // 箭头距离左侧边缘的距离
            // Measured from the dialog's left edge, like START and END. Anchor at 100 and 40 wide,
            // dialog 200 wide, x = 20 gives 120 - 20 = 100.
            Alignment.CENTER -> anchorX + anchorWidth / 2 - dialogX
            // A dialog 200 wide puts an END arrow at 180.
            Alignment.END -> dialogWidth - 20 // 箭头距离右侧边缘的距离
        }
    }
    
    /**
     * 计算箭头Y坐标
     * 
     * @return 箭头Y坐标
     */
    private fun calculateArrowY(
        dialogY: Int,
        dialogHeight: Int,
        anchorY: Int,
        anchorHeight: Int,
        alignment: Alignment
    ): Int {
        // In the CENTER example above (anchorY 300, height 60, y 280), this gives 300 + 30 - 280 =
        // 50, which is half of dialogHeight.
        return when (alignment) {
            Alignment.START -> 20 // 箭头距离顶部边缘的距离
            // Measured from the dialog's top edge; a positive value means the anchor's centre lies
            // below it.
            Alignment.CENTER -> anchorY + anchorHeight / 2 - dialogY
            Alignment.END -> dialogHeight - 20 // 箭头距离底部边缘的距离
        }
    }
}
