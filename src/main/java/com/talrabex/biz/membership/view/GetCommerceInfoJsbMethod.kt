/*
 * Handles the getCommerceInfo bridge call from web content by fetching commerce information
 * through the membership repository plugin and replying under the caller's callback id. A reply
 * succeeds only when the response has membership data and a non-empty offer map. An incomplete
 * response and a request error each send a failure, with different codes.
 */
package com.talrabex.biz.membership.view

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.membership.net.NetGetCommerceInfoRequest
import com.talrabex.biz.membership.net.NetGetCommerceInfoResponseData
import com.talrabex.biz.membership.repo.MembershipRepo
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
import com.talrabex.music.common.arch.webkit.BaseLunaJsbMethod
import com.talrabex.music.common.arch.webkit.IMethodCallback
import com.talrabex.music.common.arch.webkit.LunaHybridContext
import com.talrabex.music.common.arch.webkit.LunaJsb
import com.talrabex.music.common.arch.webkit.MethodParamsModel
import com.talrabex.music.common.arch.webkit.MethodResultModel

@LunaJsb(methodName = GetCommerceInfoJsbMethod.METHOD_NAME)
class GetCommerceInfoJsbMethod : BaseLunaJsbMethod<GetCommerceInfoJsbMethod.Params, GetCommerceInfoJsbMethod.Result>(METHOD_NAME) {

    /**
     * Looked up once, when the method object is created; when it is null, realHandle sends no
     * request.
     */
    private val mRepo = UserLifecyclePluginStore.getPlugin(MembershipRepo::class.java)

    companion object {
        const val METHOD_NAME = "getCommerceInfo"
    }

    /**
     * Tells the base class which type the incoming call arguments are deserialized into.
     */
    override fun getParamsClass(): Class<Params> {
        return Params::class.java
    }

    override fun realHandle(
        context: LunaHybridContext,
        param: Params,
        callback: IMethodCallback<Result>,
    ) {
        mRepo?.getCommerceInfo(NetGetCommerceInfoRequest())
            ?.subscribe({
                // Both checks use null-safe chains, so a missing data, offers or offerMap counts
                // as invalid instead of throwing.
                val dataValid = it.data?.membership!=null
                val offersIsValid = !it.data?.offers?.offerMap.isNullOrEmpty()
                if (dataValid && offersIsValid) {
                    mLogger.i { "GetCommerceInfoJsbMethod realHandle success, logId = ${it.logId}" }
                    // On success the whole response data goes to the page with code 0.
                    callback.onSuccess(param.callbackId, 0, Result(it.data))
                } else {
                    mLogger.e { "GetCommerceInfoJsbMethod realHandle error, dataValid = $dataValid, offersIsValid = $offersIsValid, logId = ${it.logId}" }
                    // An incomplete response reports 5000003, which keeps it apart from request
                    // errors, since those report 5000002.
                    callback.onFailed(param.callbackId, 5000003, Result())
                }
            }, {
                callback.onFailed(param.callbackId, 5000002, Result())
                it.printStackTrace()
            })
    }

    class Params : MethodParamsModel() {
        @SerializedName("args")
        val args: String = ""
    }

    /**
     * The default null data is what failure replies carry.
     */
    class Result constructor(
        @SerializedName("data") var data: NetGetCommerceInfoResponseData? = null
    ) : MethodResultModel()
}
