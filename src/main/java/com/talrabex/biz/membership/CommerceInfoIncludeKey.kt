/*
 * Maps include-key strings to enum constants. Null or unrecognised input resolves to null rather
 * than to Default.
 */
package com.talrabex.biz.membership

import java.util.Locale

enum class CommerceInfoIncludeKey(val value: String) {
    Default("error_key"),
    ActivityFreeVip("activity_free_vip"),
    Assets("assets"),
    BenefitBase("benefit_base"),
    MemberShip("membership"),
    PlayEntitlement("play_entitlements"),
    SceneOffers("offers"),
    Trade("trade"),
    Config("extra");

    companion object {

        fun of(value: String?): CommerceInfoIncludeKey? {
            // Only the input is lowercased, with the default locale, so "ASSETS" matches Assets.
            return values().find { it.value == value?.lowercase(Locale.getDefault()) }
        }
    }
}
