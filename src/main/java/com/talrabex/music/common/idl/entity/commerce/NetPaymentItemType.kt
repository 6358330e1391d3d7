/*
 * Payment item types keyed by int code. ALBUM (1) is the only constant, so of returns null for a
 * null or any other code.
 */
package com.talrabex.music.common.idl.entity.commerce

enum class NetPaymentItemType(val value: Int) {
    ALBUM(1);

    companion object {
        fun of(value: Int?): NetPaymentItemType? {
            return values().find { it.value == value }
        }
    }
}
