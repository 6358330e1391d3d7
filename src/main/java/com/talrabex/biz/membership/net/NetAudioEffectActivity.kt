/*
 * Describes one audio-effect activity that Gson reads from JSON. It holds the effect keys it
 * covers, a duration, several timing fields and a quota with a used count.
 */
package com.talrabex.biz.membership.net

import com.google.gson.annotations.SerializedName

class NetAudioEffectActivity {
    @SerializedName("audio_effect_keys")
    var audioEffectKeys: List<String>? = null
        private set

    @SerializedName("duration")
    var duration: Long? = null
        private set

    @SerializedName("key")
    var key: String? = null
        private set

    /**
     * These three Long times keep whatever unit the server uses, and each is null when its key is
     * missing or holds JSON null.
     */
    @SerializedName("latest_expire_time")
    var latestExpireTime: Long? = null
        private set

    @SerializedName("latest_start_time")
    var latestStartTime: Long? = null
        private set

    @SerializedName("next_receivable_time")
    var nextReceivableTime: Long? = null
        private set

    /**
     * Both quota and used are nullable, so a missing value stays apart from zero.
     */
    @SerializedName("quota")
    var quota: Int? = null
        private set

    @SerializedName("used")
    var used: Int? = null
        private set
}
