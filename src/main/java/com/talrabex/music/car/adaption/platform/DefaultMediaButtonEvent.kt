/*
 * Decides whether media button intents reach the default handler. When
 * AdaptionPlatformConfig.enableMediaSession() is true, the handler runs and its result is
 * returned.
 */
package com.talrabex.music.car.adaption.platform

import android.content.Intent

import com.talrabex.music.car.adaption.common.MediaButtonEvent
import com.talrabex.music.car.adaption.gateway.south.AdaptionPlatformConfig

/**
 * 默认媒体按键事件处理类
 */
 class DefaultMediaButtonEvent : MediaButtonEvent {

    private fun isSupportMediaButton(): Boolean {
        return AdaptionPlatformConfig.enableMediaSession()
    }

    override fun onMediaButtonEvent(
        intent: Intent,
        defaultEventHandler: (Intent) -> Boolean
    ): Boolean {
        return if (isSupportMediaButton()) {

            //将事件分发到默认事件中执行
            val default = defaultEventHandler.invoke(intent)

            default
        } else {
            // When media session is disabled, the handler is never invoked and true reports the
            // event as consumed.
            true
        }
    }

}
