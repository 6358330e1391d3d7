/*
 * Gives names to the sections of membership data. Each constant holds its exact wire string, and
 * NetMembershipIncludeAdapter converts between the two forms.
 */
package com.talrabex.biz.membership.net

enum class NetMembershipInclude(val value: String) {
    IncludeBenefitBase("benefit_base"),
    IncludeAssets("assets"),
    IncludeOffers("offers"),
    IncludeActivityFreeVip("activity_free_vip"),
    IncludeTrade("trade"),
    IncludeMembership("membership"),
    IncludePlayEntitlements("play_entitlements"),
    IncludeExtra("extra");

    companion object {
        /**
         * Returns the constant whose value matches exactly, or null. The match is case-sensitive,
         * so "Offers" gives null while "offers" gives IncludeOffers.
         */
        fun of(value: String?): NetMembershipInclude? {
            return values().firstOrNull { it.value == value }
        }
    }
}
