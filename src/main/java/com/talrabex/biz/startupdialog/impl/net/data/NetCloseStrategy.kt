/*
 * Maps the close-strategy integer sent by the server to an enum, and marks which strategy lets the
 * dialog be cancelled.
 */
package com.talrabex.biz.startupdialog.impl.net.data

enum class NetCloseStrategy(val value: Int) {
    STRICT(1),
    LOOSE(2);

    /**
     * Only LOOSE (value 2) is cancelable; STRICT (1) is not.
     */
    val isCancelable: Boolean
        get() = this == LOOSE

    companion object {
        /**
         * Returns null for a null value or an unmatched number such as 3.
         */
        fun fromValue(value: Int?): NetCloseStrategy? {
            for (method in values()) {
                if (method.value == value) return method
            }
            return null
        }
    }
}
