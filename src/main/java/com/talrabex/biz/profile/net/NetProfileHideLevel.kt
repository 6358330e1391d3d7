/*
 * Profile visibility level, carried as the integer value.
 */
package com.talrabex.biz.profile.net

/**
 * 用户隐私等级设置
 */
enum class NetProfileHideLevel(val value: Int) {
    // 0: 不可见
    INVISIBLE(0),
    // 1: 可对外可见
    VISIBLE(1);

    companion object {
        /**
         * Only 0 and 1 match; for example of(2) or of(null) returns null.
         */
        fun of(value: Int?): NetProfileHideLevel? {
            return values().find {
                it.value == value
            }
        }
    }
}
