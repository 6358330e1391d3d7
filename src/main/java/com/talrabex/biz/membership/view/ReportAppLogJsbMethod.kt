/*
 * Handles the reportAppLog web bridge method, which lets a page log an analytics event. realHandle
 * reads the event name and a JSON string from the args object, parses the string, logs the event
 * through the page's event context logger and then reports success.
 */
package com.talrabex.biz.membership.view

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.tea.logger.getLogger
import com.talrabex.music.common.arch.util.json.JSONUtil
import com.talrabex.music.common.arch.webkit.BaseLunaJsbMethod
import com.talrabex.music.common.arch.webkit.IMethodCallback
import com.talrabex.music.common.arch.webkit.LunaHybridContext
import com.talrabex.music.common.arch.webkit.LunaJsb
import com.talrabex.music.common.arch.webkit.MethodParamsModel
import com.talrabex.music.common.arch.webkit.MethodResultModel
import com.talrabex.music.common.idl.tea.EventContext

@LunaJsb(methodName = "reportAppLog")
class ReportAppLogJsbMethod: BaseLunaJsbMethod<ReportAppLogJsbMethod.Params, ReportAppLogJsbMethod.Result>("reportAppLog") {

    class Params : MethodParamsModel() {
        @SerializedName("args")
        var args: Args? = null
            /**
             * The setter is private, so the value is only filled in when the incoming params are
             * deserialized.
             */
            private set

        class Args(
            @SerializedName("event_name")
            val eventName: String? = null,
            @SerializedName("json_object")
            val jsonObject: String? = null
        )
    }

    class Result : MethodResultModel()

    override fun getParamsClass() = Params::class.java

    override fun realHandle(context: LunaHybridContext, param: Params, callback: IMethodCallback<Result>) {
        // Pages without their own event context log under EventContext.ROOT.
        val eventContext : EventContext = context.eventContext?: EventContext.ROOT
        // Missing args or a missing json_object are parsed as an empty JSON object. A missing name
        // is passed on as an empty string.
        val jsonObject = param.args?.jsonObject ?: "{}"
        val jsonObj = JSONUtil.fromJson(jsonObject)
        val eventName = param.args?.eventName ?: ""
        eventContext.getLogger().logEvent(eventName, jsonObj)
        // Success is reported once logEvent returns, whatever the event content.
        callback.onSuccess(param.callbackId,0,Result())
    }
}
