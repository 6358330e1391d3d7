/*
 * Gson maps the JSON key can_play_lowest_membership_type onto a nullable lowest membership type.
 */
package com.talrabex.biz.player.mediaplayer.quality.config

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.entitlement.NetMembershipType

class EntitlementLimitData(@SerializedName("can_play_lowest_membership_type") val canPlayLowestMembershipType: NetMembershipType?)
