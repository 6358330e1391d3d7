/*
 * Answers the page's getDriveLimitStatus bridge call with whether a drive limit is in effect. It
 * reads this from DriveLimitManager using the WebView's Android context.
 */
package com.talrabex.biz.membership.view.drivelimit

import com.talrabex.music.common.arch.drivelimit.DriveLimitManager
import com.talrabex.music.common.arch.webkit.BaseLunaJsbMethod
import com.talrabex.music.common.arch.webkit.IMethodCallback
import com.talrabex.music.common.arch.webkit.LunaHybridContext
import com.talrabex.music.common.arch.webkit.LunaJsb

@LunaJsb(methodName = "getDriveLimitStatus")
class GetDriveLimitStatusJsbMethod : BaseLunaJsbMethod<GetDriveLimitStatusParam, GetDriveLimitStatusResult>(
    "getDriveLimitStatus"
) {

    override fun getParamsClass(): Class<GetDriveLimitStatusParam> = GetDriveLimitStatusParam::class.java

    override fun realHandle(
        context: LunaHybridContext,
        param: GetDriveLimitStatusParam,
        callback: IMethodCallback<GetDriveLimitStatusResult>
    ) {
        val driveLimitData = DriveLimitManager.getEffectiveDriveLimitData(context.webView.context)
        // Replies with code 0 and echoes the caller's callbackId so the page can match the reply
        // to its request.
        callback.onSuccess(param.callbackId, 0, GetDriveLimitStatusResult(driveLimitData.isDriveLimit))
    }
}
