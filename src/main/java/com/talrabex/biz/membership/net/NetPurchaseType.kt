/*
 * Maps purchase type strings such as auto_renew to constants. of() returns null for null or for
 * any unlisted string.
 */
package com.talrabex.biz.membership.net

enum class NetPurchaseType(
    val value: String
) {
    PurchaseTypeOneOff("one_off"),
    PurchaseTypeAutoRenew("auto_renew"),
    PurchaseTypeSystem("system"),
    PurchaseTypeCoupon("coupon");

    companion object {
        fun of(value: String?) = values().find { it.value == value }
    }
}
