/*
 * Payment types VIP1 to VIP4 keyed by the ints 1 to 4. of returns null for null or any other int.
 */
package com.talrabex.music.common.idl.entity.commerce

enum class NetPaymentType(val value: Int) {
    VIP1(1),
    VIP2(2),
    VIP3(3),
    VIP4(4),
    ;

    companion object {
        fun of(value: Int?): NetPaymentType? {
            return values().find { it.value == value }
        }
    }
}
