/*
 * Priorities compared by value in CommonTopToastManager, where a higher value blocks lower ones.
 */
package com.talrabex.music.car.common.ui.popup.toast

enum class CommonTopToastPriority(val value: Int) {
    NORMAL(0),

    ACTIVITY(100)
}
