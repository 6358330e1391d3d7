/*
 * Maps integer quality codes 1 to 5 to constants. of(null) and of(6) both return null.
 */
package com.talrabex.biz.membership.net

enum class NetQualityLevel(val value: Int) {
    QualityMedium(1),
    QualityHigher(2),
    QualityHighest(3),
    QualityLossless(4),
    QualitySpatial(5);

    companion object {
        fun of(value: Int?) = values().find { value != null && it.value == value }
    }
}
