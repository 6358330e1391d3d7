/*
 * Drains the events the video engine has buffered and passes each one to PlayerEventLogger.
 * onEvent sends every JSON object to reportLog under a fixed log type. onEventV2 sends them to
 * logEvent, using the given network config as the event name.
 */
package com.talrabex.player.impl.tea

import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import com.ss.ttvideoengine.log.VideoEventListener
import com.ss.ttvideoengine.log.VideoEventManager

internal class VideoEventListenerImpl : VideoEventListener {
    private val LOG_TYPE = "video_playq"

    /**
     * 将 VideoEngine 中积累的事件转交给 PlayerEventLogger
     */
    override fun onEvent() {
        // 获取 VideoEngine 中事件实例上报事件进行上报
        val array = VideoEventManager.instance.popAllEvents()
        // An empty array returns early; a null array passes this check and is then skipped by the
        // let below.
        if (array?.length() != null && array.length() <= 0) {
            return
        }
        array?.let {
            val size = array.length()
            repeat(size) { index ->
                try {
                    array.getJSONObject(index)?.let {
                        PlayerEventLogger.reportLog(LOG_TYPE, it)
                    }
                } catch (tr: Throwable) {
                    tr.ensureNotReachHere()
                }
            }
        }
    }

    override fun onEventV2(networkConfig: String?) {
        val array = VideoEventManager.instance.popAllEventsV2()
        if (array?.length() != null && array.length() <= 0) {
            return
        }
        array?.let {
            val size = array.length()
            repeat(size) { index ->
                try {
                    array.getJSONObject(index)?.let {
                        // Events popped while networkConfig is null or empty are not sent
                        // anywhere.
                        if (!networkConfig.isNullOrEmpty()) {
                            it.putOpt("params_for_special", "videoplayer_monitor")
                            PlayerEventLogger.logEvent(networkConfig, it)
                        }
                    }
                } catch (tr: Throwable) {
                    tr.ensureNotReachHere()
                }
            }
        }
    }
}
