/*
 * Checks the host of the page's current URL before any JS bridge method runs. handle rejects hosts
 * outside the whitelist by failing the callback. Otherwise it logs the params and passes the call
 * to realHandle, which each subclass implements with its own logic. The log tag carries the method
 * name.
 */
package com.talrabex.music.common.arch.webkit

import android.net.Uri

import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.net.RetrofitManager
import com.talrabex.music.common.arch.util.json.toJson

abstract class BaseLunaJsbMethod<Params : MethodParamsModel, Result : MethodResultModel>(private val name: String) :
    ILunaJsbMethod<Params, Result> {

    val mLogger: HostLogger by lazy {
        HostLogger("LunaSdk-WebKit", "Jsb-$name")
    }

    // The app's own pages (the membership centre) also come from the API host setting.
    private val whiteHostList
        get() = listOf(
            "trusted-host.example",
            Uri.parse(RetrofitManager.host).host
        )

    final override fun getMethodName(): String {
        return name
    }

    abstract fun realHandle(
        context: LunaHybridContext,
        param: Params,
        callback: IMethodCallback<Result>
    )

    override fun handle(
        context: LunaHybridContext,
        param: Params,
        callback: IMethodCallback<Result>
    ) {
        val currentUri = Uri.parse(context.getCurrentUrl())
        val currentHost = currentUri.host
        mLogger.i { "try handle jsb request from Host named: $currentHost" }
        // The whitelist getter builds the list again on every read, so a change to
        // RetrofitManager.host applies from the next call.
        if (currentHost !in whiteHostList) {
            mLogger.i {
                "Invalid Host!!! named: $currentHost"
            }
            // error code reported for hosts outside the whitelist
            callback.onFailed(param.callbackId, 5000001, null)
            // Returning here keeps realHandle from running. The failure is reported under the
            // request's own callbackId, so the page can match it.
            return
        }
        mLogger.i {
            "try real handle jsb request from Host named: $currentHost"
        }
        mLogger.i {
            "params = ${param.toJson()}"
        }
        realHandle(context, param, callback)
    }

    override fun release() {
        super.release()
    }
}
