/*
 * Adds membership parameters to every JSON event it processes. Both onProcessEvent overloads pass
 * to one helper. user_vip_status comes first from MembershipConfig. When the context is a
 * MembershipEventContext, the purchase fields are added, and values from the membership center
 * overwrite user_vip_status and add the VIP type, day and expiry fields.
 */
package com.talrabex.biz.membership.tea

import com.talrabex.biz.membership.config.MembershipConfig
import com.talrabex.biz.membership.membershipService
import com.talrabex.music.common.arch.tea.logger.IEventProcessor
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.impl.util.msToDay
import com.talrabex.player.impl.util.toSecond
import org.json.JSONObject

object MembershipEventProcessor: IEventProcessor {

    private fun fillProfileCommonParams(jsonObject: JSONObject, context: MembershipEventContext?) {
        // membership
        MembershipConfig.value?.membership?.membershipType.let { jsonObject.put("user_vip_status", it?.value) }

        context?.let { membershipEventContext ->
            jsonObject.put("purchase_id", membershipEventContext.purchaseId)
            jsonObject.put("entrance_location", membershipEventContext.entranceLocation)
            jsonObject.put("action_type", membershipEventContext.actionType)
            // Overwrites the user_vip_status set from MembershipConfig whenever the membership
            // center has a membership.
            membershipService?.getMembershipCenter()?.getMemberShip()?.let { memberShip ->
                val currentTime = System.currentTimeMillis().toSecond()
                jsonObject.put("user_vip_status", memberShip.membershipType?.value)
                jsonObject.put("vip_type", memberShip.membershipType?.value)
                // expireTime is in seconds, and the difference is multiplied by 1000 before
                // msToDay. An expiry 172,800 s ahead gives 172,800,000 ms for unused days and
                // -172,800,000 ms for expired days.
                jsonObject.put("vip_unused_days", memberShip.expireTime?.let { ((it.toLong() - currentTime) * 1000).msToDay() })
                jsonObject.put("vip_expired_days", memberShip.expireTime?.let { ((currentTime - it.toLong()) * 1000).msToDay() })
                jsonObject.put("vip_expired_type", memberShip.lastMembershipType?.value)
            }
        }
    }

    override fun onProcessEvent(
        eventName: String,
        resultEvent: JSONObject,
        originEvent: BaseEvent,
        eventContext: EventContext
    ) {
        // Any other context type becomes null, so only user_vip_status is added.
        fillProfileCommonParams(resultEvent, eventContext as? MembershipEventContext)
    }

    override fun onProcessEvent(
        eventName: String,
        resultEvent: JSONObject,
        originEvent: JSONObject,
        eventContext: EventContext
    ) {
        fillProfileCommonParams(resultEvent, eventContext as? MembershipEventContext)
    }
}
