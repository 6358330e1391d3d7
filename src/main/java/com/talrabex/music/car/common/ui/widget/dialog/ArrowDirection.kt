package com.talrabex.music.car.common.ui.widget.dialog

/**
 * 箭头方向枚举
 */
enum class ArrowDirection {
    /**
     * A drawable arrow is drawn unrotated for UP. The other directions rotate it from this state.
     */
    UP,     // 箭头朝上
    DOWN,   // 箭头朝下
    LEFT,   // 箭头朝左
    RIGHT   // 箭头朝右
}
