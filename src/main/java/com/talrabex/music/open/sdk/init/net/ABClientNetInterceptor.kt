/*
 * Appends a "consistent_params" query parameter to each request handed to processRequest. Its
 * value is a JSON string rebuilt on every call from the current QualityConfig, so a changed config
 * shows up on the next request.
 */
package com.talrabex.music.open.sdk.init.net

import com.talrabex.biz.player.mediaplayer.quality.config.QualityConfig
import com.talrabex.music.common.arch.net.BaseNetResponse
import com.talrabex.music.common.arch.net.interceptor.ILunaNetInterceptor
import com.talrabex.music.common.arch.net.interceptor.LunaNetResult
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

class ABClientNetInterceptor : ILunaNetInterceptor {

    /**
     * Builds the value from whatever enableImmersive() returns right now. For example, true gives
     * {"carplay_quality":{"immersive":true}}.
     */
    private fun getAbClientParams() : String {
        val param = JSONObject()
        val qualityParam = JSONObject()
        qualityParam.put("immersive", QualityConfig.value().enableImmersive())
        param.put("carplay_quality", qualityParam)
        return param.toString()
    }

    /**
     * OkHttp's addQueryParameter appends the pair, encodes the JSON, and keeps any existing
     * parameter of the same name. The original request is not changed; a rebuilt copy is returned.
     */
    override fun processRequest(request: Request): Request {
        val newUrl : HttpUrl = request.url
            .newBuilder()
            .addQueryParameter("consistent_params", getAbClientParams())
            .build()
        return request.newBuilder()
            .url(newUrl)
            .build()
    }
}
