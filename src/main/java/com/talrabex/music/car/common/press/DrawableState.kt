package com.talrabex.music.car.common.press

/**
 * ALL is passed when pressed and selected drawables are both given.
 */
enum class DrawableState {
    /** 原始 */
    NORMAL,

    /** 点击 */
    PRESSED,

    /** 选中 */
    SELECTED,

    /** 全部 */
    ALL,
}
