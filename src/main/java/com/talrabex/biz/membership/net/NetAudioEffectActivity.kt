package com.talrabex.biz.membership.net

import aa.c_2

/**
 * Every field is nullable and read-only outside the class, so callers need their own defaults.
 */
internal class NetAudioEffectActivity {
    @c_2("audio_effect_keys")
    var audioEffectKeys: List<String>? = null
        private set

    @c_2("duration")
    var duration: Long? = null
        private set

    @c_2("key")
    var key: String? = null
        private set

    @c_2("latest_expire_time")
    var latestExpireTime: Long? = null
        private set

    @c_2("latest_start_time")
    var latestStartTime: Long? = null
        private set

    @c_2("next_receivable_time")
    var nextReceivableTime: Long? = null
        private set

    /**
     * Nothing here checks used against quota, so used may exceed quota.
     */
    @c_2("quota")
    var quota: Int? = null
        private set

    @c_2("used")
    var used: Int? = null
        private set
}
