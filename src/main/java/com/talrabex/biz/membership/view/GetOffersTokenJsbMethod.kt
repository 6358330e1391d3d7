/*
 * Handles the getOffersTokens bridge call by requesting a payment token for the page's offer
 * snapshot, returning it to the page and starting OfferTokenPollingHelper on it. Each status the
 * helper reports is pushed to the page as a changePayStatus event through the hybrid context
 * captured by that callback. On release the method calls the helper's release, and it stops
 * polling only when MemberShipSettingsConfig enables that. Without that setting, release leaves
 * the helper's stop uncalled.
 */
package com.talrabex.biz.membership.view

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.membership.config.MemberShipSettingsConfig
import com.talrabex.biz.membership.net.NetGetOffersTokensRequest
import com.talrabex.biz.membership.repo.MembershipRepo
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
import com.talrabex.music.common.arch.webkit.BaseLunaJsbMethod
import com.talrabex.music.common.arch.webkit.IMethodCallback
import com.talrabex.music.common.arch.webkit.LunaHybridContext
import com.talrabex.music.common.arch.webkit.LunaJsb
import com.talrabex.music.common.arch.webkit.MethodParamsModel
import com.talrabex.music.common.arch.webkit.MethodResultModel
import com.talrabex.player.impl.util.toJson

@LunaJsb(methodName = GetOffersTokenJsbMethod.METHOD_NAME)
class GetOffersTokenJsbMethod : BaseLunaJsbMethod<GetOffersTokenJsbMethod.Params, GetOffersTokenJsbMethod.Result>(METHOD_NAME) {

    companion object {
        const val METHOD_NAME = "getOffersTokens"
    }

    override fun getParamsClass(): Class<Params> {
        return Params::class.java
    }

    override fun release() {
        super.release()
        OfferTokenPollingHelper.release()
        if (MemberShipSettingsConfig.stopPollingWhenExitCenter()) {
            mLogger.i { "stop polling when exit center" }
            OfferTokenPollingHelper.stop()
        }
    }

    override fun realHandle(context: LunaHybridContext, param: Params, callback: IMethodCallback<Result>) {
        // The context's event context, serialized to JSON, is sent with the snapshot id in the
        // token request.
        val teaParams = context.eventContext?.toJson()
        mLogger.d { "try get token, et params: $teaParams" }
        val plugin = UserLifecyclePluginStore.getPlugin(MembershipRepo::class.java)
        // When args or its snapshot id is missing, the request receives null for it.
        plugin?.getOffersToken(NetGetOffersTokensRequest(param.args?.offerSnapshotId, teaParams))
            ?.subscribe({ response ->
                response.data?.token?.let { token ->
                    OfferTokenPollingHelper.setCallback { snapshotId, pollToken, status ->
                        mLogger.i { "polling token status, token: $pollToken, status: $status" }
                        // Each polled status is forwarded with its snapshot id, token and status
                        // to the page that made this call.
                        context.onEvent("changePayStatus", OfferTokenPollingHelper.Result(snapshotId, pollToken, status))
                    }
                    // Polling gets an empty snapshot id when the page sent none, while the request
                    // above received null.
                    OfferTokenPollingHelper.start(param.args?.offerSnapshotId ?: "", token)
                    // The token is returned to the page wrapped as data.token.
                    callback.onSuccess(param.callbackId, 0, Result(Result.Data(token)))
                } ?: callback.onFailed(param.callbackId, 5000002, Result())
            }, {
                // A request error and a successful response without a token both report 5000002,
                // so the page receives the same code for either.
                callback.onFailed(param.callbackId, 5000002, Result())
            })
    }

    class Params : MethodParamsModel() {
        /**
         * With a private setter, these fields are filled only by JSON deserialization, not by
         * callers.
         */
        @SerializedName("args") var args: Args? = null
            private set

        class Args {
            /**
             * Read from the offer_snapshot_id key inside args.
             */
            @SerializedName("offer_snapshot_id")
            var offerSnapshotId: String? = null
                private set

        }
    }

    class Result constructor(
        @SerializedName("data") val data: Data? = null
    ) : MethodResultModel() {

        class Data(
            @SerializedName("token") val token: String? = null
        )
    }
}
