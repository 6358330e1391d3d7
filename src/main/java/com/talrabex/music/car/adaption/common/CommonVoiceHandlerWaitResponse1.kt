/*
 * Polls the shared CommonVoiceHandler.responseMap until an action's entry is removed or is more
 * than three seconds old, in which case it reports a failed result itself.
 */
package com.talrabex.music.car.adaption.common

import com.talrabex.music.car.adaption.framework.VoiceManager
import com.talrabex.music.car.adaption.gateway.south.AdaptionLogger
import kotlinx.coroutines.delay

/*
等待 action 执行结果，超过 3 秒仍未完成时返回超时结果并移除记录，避免语音等待卡住
 */
internal suspend fun waitResponse(key: String) {
    while (CommonVoiceHandler.responseMap.containsKey(key)) {
        val startDoingAction: Long? = CommonVoiceHandler.responseMap[key] ?: break
        // Entries hold start times in ms, so an entry from 10000 times out once the clock reaches
        // 13000, noticed within one 300 ms poll.
        if ((startDoingAction ?: 0L) <= System.currentTimeMillis() - 3 * 1000) {
            AdaptionLogger.d("CommonVoiceHandler", "waitResponse() action timeout, key: $key")
            VoiceManager.notifyResult(key, VoiceResult.FAILED)
            CommonVoiceHandler.responseMap.remove(key)
            break
        }
        delay(300)
    }
}
