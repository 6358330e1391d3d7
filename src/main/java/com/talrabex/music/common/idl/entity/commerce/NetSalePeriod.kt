/*
 * Sale phases keyed by integer; of() returns the phase whose value matches, or null for null or
 * unmatched input.
 */
package com.talrabex.music.common.idl.entity.commerce

enum class NetSalePeriod(
        // 值
        val value: Int
) {
    PRE_SALE(1),    // 预售期
    IN_SALE(2),     // 售卖期
    OFF_SALE(3);    // 下架期

    companion object {
        fun of(value: Int?): NetSalePeriod? {
            return values().firstOrNull { value != null && it.value == value }
        }
    }
}
