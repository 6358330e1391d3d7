/*
 * Parses the view config reply and turns it into a GetCommerceViewConfigResult. Only the view
 * config and a filtered list of audio effect details reach that result.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.membership.result.GetCommerceViewConfigResult
import com.talrabex.biz.playing.playingService
import com.talrabex.music.common.arch.net.BaseNetResponse
import com.talrabex.music.common.arch.util.isTrue

class NetGetCommerceViewConfigResponse : BaseNetResponse() {
    @SerializedName("data")
    var data: NetGetCommerceViewConfigResponseData? = null
        private set

    /**
     * Builds a result even when data is null, and then both fields are null. interceptConfig and
     * variables are not carried over. The new result is then passed to update with logId, or with
     * an empty string when logId is null.
     */
    fun toResult(): GetCommerceViewConfigResult {
        return GetCommerceViewConfigResult(
            viewConfig = data?.viewConfig,
            // keep only the audio effects the playing service accepts
            audioEffectDetail = data?.audioEffect?.audioEffectDetail?.mapNotNull {
                // When playingService is null the check is skipped, and it is the null result that
                // reaches isTrue.
                it.takeIf { playingService?.isValidAudioEffect(it.key).isTrue() }
            }
        ).also { it.update(logId.orEmpty()) }
    }
}
