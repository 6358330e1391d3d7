/*
 * Event name constants for audio playback, quality, failures, queue loading and pre-rendering,
 * usable as the eventName strings that IPlayerEventLogger takes. As const vals they are inlined
 * where used, so changing one needs the users recompiled.
 */
package com.talrabex.player.api.tea

object PlayerEventName {

    const val AUDIO_PLAY = "audio_play"
    const val AUDIO_PLAY_START = "audio_play_start"
    const val AUDIO_PLAY_END = "audio_play_end"
    const val AUDIO_FINISH = "audio_finish"
    const val AUDIO_CONTINUE_PLAY = "audio_continue_play"
    const val AUDIO_BLOCK = "audio_block"
    const val PRELOAD_QUALITY = "preload_quality"

    const val AUDIO_PLAY_QUALITY = "audio_play_quality"
    const val AUDIO_OVER = "audio_over"

    const val AUDIO_PLAY_FAILED = "audio_play_failed"
    const val AUDIO_PLAY_NEXT_FAILED = "audio_play_next_failed"
    const val AUTO_CHANGE_NEXT_INTERCEPT = "auto_change_next_intercept"

    const val AUDIO_EFFECT_SDK_ERROR = "audio_effect_sdk_error"


    const val QUEUE_LOAD_START = "queue_load_start"
    const val QUEUE_LOAD_END = "queue_load_end"
    const val QUEUE_FINISH = "queue_finish"

    /**
     * The constant names say PRERENDER, but the strings spell pre_render with an underscore.
     */
    const val PRERENDER_START = "pre_render_start"
    const val PRERENDER_PLAYED = "pre_render_played"
    const val PRERENDER_DISCARD = "pre_render_discard"
    const val PRERENDER_END = "pre_render_end"
}
