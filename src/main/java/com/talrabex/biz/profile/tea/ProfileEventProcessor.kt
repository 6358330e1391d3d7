/*
 * Event processor that adds "user_login_status" to every outgoing event JSON, whether the event
 * began as a BaseEvent or as raw JSON. Both onProcessEvent overloads ignore their other arguments
 * and only write into resultEvent.
 */
package com.talrabex.biz.profile.tea

import com.talrabex.biz.profile.getProfileService
import com.talrabex.music.common.arch.ext.getString
import com.talrabex.music.common.arch.tea.logger.IEventProcessor
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.EventContext
import org.json.JSONObject

object ProfileEventProcessor : IEventProcessor {
    /**
     * The comparison with true treats a missing profile service the same as not authorized.
     * Calling put again replaces any status already in params.
     */
    private fun fillProfileCommonParams(params: JSONObject) {
        /**
         * 1: 登录，0：没有登录
         */
        params.put("user_login_status", (getProfileService()?.isAuthorized() == true).getString("1", "0"))
    }

    override fun onProcessEvent(
        eventName: String,
        resultEvent: JSONObject,
        originEvent: BaseEvent,
        eventContext: EventContext
    ) {
        fillProfileCommonParams(resultEvent)
    }

    override fun onProcessEvent(
        eventName: String,
        resultEvent: JSONObject,
        originEvent: JSONObject,
        eventContext: EventContext
    ) {
        fillProfileCommonParams(resultEvent)
    }
}
