/*
 * Decides whether a track, a quality level or a queue change is allowed by evaluating condition
 * expressions with LunaEvaluator. Track checks take their expression from the track's commerce
 * info, and queue checks take it from the configured queue condition map. Each check rebuilds its
 * variables from MembershipConfig.value and server time, so config changes apply on the next call.
 * A failed evaluation or a result of the wrong type falls back to false, or to the free membership
 * type for icons.
 */
package com.talrabex.biz.membership

import com.talrabex.biz.membership.config.MembershipConfig
import com.talrabex.music.common.arch.express.LunaEvaluator
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.net.ServerTimeSynchronizer
import com.talrabex.music.common.arch.util.toSecond
import com.talrabex.music.common.idl.entity.commerce.NetCommerceIconType
import com.talrabex.music.common.idl.entity.entitlement.NetMembershipType
import com.talrabex.music.common.idl.entity.track.NetTrack
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.queue.souce.PlaySource

class BenefitCenterImpl : IBenefitCenter {

    private val mLogger by lazy { HostLogger("Membership", "BenefitCenterImpl") }

    /**
     * Reads the track-level playable condition; a missing commerce info gives null.
     */
    private fun getPlayableExpression(track: NetTrack): String? {
        val expression = track.commerceInfo?.playableCondition
        mLogger.d { "getQualityIconMembershipExpression: $expression，track: $track" }
        return expression
    }

    /**
     * A null quality or a missing entry for its serverKey yields null.
     */
    private fun getQualityIconMembershipExpression(track: NetTrack, playQuality: Quality?): String? {
        if (playQuality == null) {
            return null
        }
        val expression = track.commerceInfo?.qualityMap?.get(playQuality.serverKey)?.playDetail?.iconCondition
        mLogger.d { "getQualityIconMembershipExpression: $expression, track: $track" }
        return expression
    }

    /**
     * Same lookup as the icon expression, but reads the play condition instead of the icon
     * condition.
     */
    private fun getPlayQualityExpression(track: NetTrack, playQuality: Quality?): String? {
        if (playQuality == null) {
            return null
        }
        val expression = track.commerceInfo?.qualityMap?.get(playQuality.serverKey)?.playDetail?.condition
        mLogger.d { "getPlayQualityExpression: $expression, track: $track" }
        return expression
    }

    /**
     * Turns each configured variable into a Boolean that is true only while now lies strictly
     * between startTime and endTime. A missing bound counts as 0, so a variable with no endTime is
     * always false. For example, with start 100, end 200 and now 150 the value is true, and at 200
     * it is false. is_vip and membership_type are added last and replace any configured entries
     * with those names.
     */
    private fun getVariables(): Map<String, Any> {
        val config = MembershipConfig.value
        val variables = config?.variables ?: emptyMap()
        val now = ServerTimeSynchronizer.serverUTCMillis.toSecond()
        return variables.mapValues { e ->
            val value = e.value
            (value.startTime ?: 0L) < now && (value.endTime ?: 0L) > now
        }.toMutableMap<String, Any>().apply {
            put("is_vip", MembershipConfig.value?.membership?.isMembership == true)
            put("membership_type", MembershipConfig.value?.membership?.membershipType?.value ?: NetMembershipType.MembershipTypeFree.value)
        }
    }

    /**
     * Evaluates the icon condition to a membership type string and maps it through
     * NetCommerceIconType.of. An exception or a non-String result leaves the free membership type
     * value.
     */
    override fun getQualityIconCommerceType(track: NetTrack, quality: Quality): NetCommerceIconType? {
        val expression = getQualityIconMembershipExpression(track, quality)
        val variables = getVariables()
        var result = NetMembershipType.MembershipTypeFree.value
        try {
            result = LunaEvaluator.eval(expression, variables, false) as? String ?: NetMembershipType.MembershipTypeFree.value
        } catch (e: Exception) {
            // falls back to the free membership type
        }
        mLogger.d { "canPlayQuality track: $track, expression:$expression, result:$result" }
        return NetCommerceIconType.of(result)
    }

    override fun canPlayQuality(track: NetTrack, quality: Quality): Boolean {
        val expression = getPlayQualityExpression(track, quality)
        val variables = getVariables()
        var result = false
        try {
            // Any non-Boolean result, including null, denies the quality.
            result = LunaEvaluator.eval(expression, variables, false) as? Boolean ?: false
        } catch (e: Exception) {
            mLogger.e(e) { "track:$track canPlayQuality error, quality: $quality" }
        }
        mLogger.d { "canPlayQuality track:$track, expression:$expression, result:$result" }
        return result
    }

    override fun canPlayFullResource(track: NetTrack): Boolean {
        val expression = getPlayableExpression(track)
        val variables = getVariables()
        var result = false
        try {
            result = LunaEvaluator.eval(expression, variables, false) as? Boolean ?: false
        } catch (e: Exception) {
            mLogger.e(e) { "track: $track, canPlayFullResource error" }
        }
        mLogger.d { "canPlayQuality track: $track, expression:$expression, result:$result" }
        return result
    }

    override fun canChangeSource(playSource: PlaySource): Boolean {
        val config = MembershipConfig.value
        val mapping = config?.interceptConfig?.queueConditionMap
        // The key joins rawId, queue type and sub queue type with underscores and must match the
        // map key exactly.
        val key = "${playSource.rawId}_${playSource.getQueueType()}_${playSource.getSubQueueType()}"
        // With no config, no map or no entry for the key, changing source is allowed without
        // evaluating anything.
        val expression = mapping?.get(key) ?: return true
        val variables = getVariables()
        var result = false
        try {
            result = LunaEvaluator.eval(expression, variables, false) as? Boolean ?: false
        } catch (e: Exception) {
            mLogger.e(e) { "playSource: $playSource, canChangeSource error" }
        }
        mLogger.i { "canChangeSource playSource: $playSource, expression:$expression, result:$result" }
        return result
    }
}
