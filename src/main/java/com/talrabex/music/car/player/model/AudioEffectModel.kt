/*
 * Describes an audio effect whose identity is its key alone.
 */
package com.talrabex.music.car.player.model

import com.talrabex.music.common.idl.entity.entitlement.NetMembershipType

data class AudioEffectModel(
    val key: String? = null,
    val name: String?,
    val desc: String? = null,
    val stage: NetMembershipType? = null
) {
    /**
     * True only when stage is the SVIP membership type; a null stage gives false.
     */
    val svipVisibility: Boolean
        get() = stage == NetMembershipType.MembershipTypeSVIP

    /**
     * Two effects with the same key but different names compare equal, and two with null keys are
     * equal too.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AudioEffectModel
        return key == other.key
    }

    override fun hashCode(): Int {
        return key?.hashCode() ?: 0
    }
}
