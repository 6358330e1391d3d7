/*
 * Membership tiers with a wire string and a numeric level from 1 to 4; of() maps a string to its
 * tier, or null when none matches.
 */
package com.talrabex.music.common.idl.entity.entitlement

enum class NetMembershipType(val value: String, val level: Int) {
    MembershipTypeFree("free", 1),
    MembershipTypeFreeVIP("free_vip", 2),
    MembershipTypeVIP("vip", 3),
    MembershipTypeSVIP("svip", 4);

    companion object {
        fun of(value: String?): NetMembershipType? {
            return values().firstOrNull { it.value == value }
        }
    }

    fun isSVip(): Boolean {
        return when(this) {
            MembershipTypeSVIP -> true
            else -> false
        }
    }

    fun isVip(): Boolean {
        return when(this) {
            // "free_vip" counts as VIP here, so only MembershipTypeFree returns false.
            MembershipTypeFreeVIP, MembershipTypeVIP, MembershipTypeSVIP -> true
            else -> false
        }
    }
}
