/*
 * Maps MembershipTypeVIP to VIP, MembershipTypeSVIP to SVIP and any other membership type to null.
 * JvmName makes the Java class NetCommerceIconTypeKt instead of the default
 * NetCommerceIconTypeKtKt.
 */
@file:JvmName("NetCommerceIconTypeKt")

package com.talrabex.music.common.idl.entity.commerce

import com.talrabex.music.common.idl.entity.entitlement.NetMembershipType

fun NetMembershipType.toNetCommerceIconType() = when (this) {
    NetMembershipType.MembershipTypeVIP -> NetCommerceIconType.VIP
    NetMembershipType.MembershipTypeSVIP -> NetCommerceIconType.SVIP
    else -> null
}
