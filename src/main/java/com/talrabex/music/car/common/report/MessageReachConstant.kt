/*
 * Holds string values for message-reach report fields, grouped by prompt type, display position
 * and close type, one value each.
 */
package com.talrabex.music.car.common.report

object MessageReachConstant {

    object PromptType {
        /**
         * 气泡
         */
        const val BUBBLE = "bubble"
    }

    object DisplayPosition {
        /**
         * 场景模式页面-入口位置
         */
        const val PREFER_ADJUST_ENTRANCE = "prefer_adjust_entrance"
    }

    object CloseType {
        /**
         * 点击小叉
         */
        const val CLICK = "click"
    }
}
