/*
 * Shared payload checks: each helper tests whether one key holds the track or video group type
 * value, one reading from_group_type and the other group_type.
 */
package com.talrabex.biz.player.recosession.behavior.strategy

import com.talrabex.music.common.idl.tea.GroupType
import org.json.JSONObject

fun fromGroupTypeIsTrackOrVideo(eventPayload: JSONObject) = setOf(
    GroupType.TRACK.value,
    GroupType.VIDEO.value
).contains(eventPayload.optString("from_group_type"))

fun groupTypeIsTrackOrVideo(eventPayload: JSONObject) = setOf(
    GroupType.TRACK.value,
    GroupType.VIDEO.value
).contains(eventPayload.optString("group_type"))
