/*
 * Integer-coded dislike actions used in requests.
 */
package com.talrabex.biz.dislike.net

// 0为不喜欢，1为取消不喜欢
enum class NetDislikeItemType(val value: Int) {
    DISLIKE(0),
    CANCEL_DISLIKE(1);

    companion object {
        /**
         * Returns null for a null or unmatched code; for example, of(1) gives CANCEL_DISLIKE.
         */
        fun of(value: Int?): NetDislikeItemType? {
            return values().find { it.value == value }
        }
    }
}
