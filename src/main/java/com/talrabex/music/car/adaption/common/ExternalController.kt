/*
 * Turns external control broadcasts into voice commands. register attaches one shared receiver for
 * a fixed list of actions. The receiver logs each intent, drops any without an intent or action,
 * and passes the action and its optional arg1 string extra to handleAction. handleAction maps the
 * action to a VoiceManager.execute command name, sometimes with an argument, and actions outside
 * the mapping do nothing.
 */
package com.talrabex.music.car.adaption.common

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.talrabex.music.car.adaption.framework.VoiceManager
import com.talrabex.music.car.adaption.gateway.south.AdaptionLogger

/**
 * Describe:
 * 监听外部控制广播，将其转换为对应的语音指令执行
 */

object ExternalController {

    /**
     * This single instance is reused by every register call, and the log line runs before the null
     * checks, so ignored intents still appear in the log.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            AdaptionLogger.d("ExternalController", "onReceive action: ${intent?.action},arg1:${intent?.getStringExtra("arg1")}")
            intent?.let {
                intent.action?.let {
                    handleAction(it, intent.getStringExtra("arg1"))
                }
            }
        }
    }

    /**
     * Maps each action to one command, so this list and the filter in register must name the same
     * actions, or a broadcast is either never delivered or received and dropped. Only search and
     * speed use arg1. A missing search text becomes an empty string, while speed appends arg1 to
     * the command, so arg1 "1.5" gives "PLAY_SPEED1.5". The three play-mode actions share the
     * PLAY_MODE command and differ only in its argument, and prev maps to the PAST command.
     */
    private fun handleAction(action: String, arg1: String?) {
        when (action) {
            "com.bytedance.byteautoservice.action.play" -> VoiceManager.execute("PLAY")
            "com.bytedance.byteautoservice.action.pause" -> VoiceManager.execute("PAUSE")
            "com.bytedance.byteautoservice.action.prev" -> VoiceManager.execute("PAST")
            "com.bytedance.byteautoservice.action.next" -> VoiceManager.execute("NEXT")
            "com.bytedance.byteautoservice.action.star" -> VoiceManager.execute("COLLECT")
            "com.bytedance.byteautoservice.action.unstar" -> VoiceManager.execute("CANCEL_COLLECT")
            "com.bytedance.byteautoservice.action.follow" -> VoiceManager.execute("FOLLOW")
            "com.bytedance.byteautoservice.action.unfollow" -> VoiceManager.execute("CANCEL_FOLLOW")
            "com.bytedance.byteautoservice.action.comment_open" -> VoiceManager.execute("OPEN_COMMENTS")
            "com.bytedance.byteautoservice.action.comment_close" -> VoiceManager.execute("CLOSE_COMMENTS")
            "com.bytedance.byteautoservice.action.app_exit" -> VoiceManager.execute("CLOSE_\u8f66\u9c7c\u89c6\u542c")
            "com.bytedance.byteautoservice3.action.close_app" -> VoiceManager.execute("CLOSE_\u8f66\u9c7c\u7a97\u53e3")
            "com.bytedance.byteautoservice.action.like" -> VoiceManager.execute("LIKE")
            "com.bytedance.byteautoservice.action.dislike" -> VoiceManager.execute("DISLIKE")
            "com.bytedance.byteautoservice.action.search_music" -> VoiceManager.execute("APP_SEARCH_MUSIC", arg1 ?: "")
            "com.bytedance.byteautoservice.action.play_speed" -> VoiceManager.execute("PLAY_SPEED" + arg1)
            "com.bytedance.byteautoservice.action.play_mode_random" -> VoiceManager.execute("PLAY_MODE", "PLAY_MODE_RANDOM")
            "com.bytedance.byteautoservice.action.play_mode_loop" -> VoiceManager.execute("PLAY_MODE", "PLAY_MODE_LOOP")
            "com.bytedance.byteautoservice.action.play_mode_single" -> VoiceManager.execute("PLAY_MODE", "PLAY_MODE_SINGLE")
        }
    }

    /**
     * Registers on the given context without an export flag, hence the suppressed lint warning;
     * the filter admits exactly the nineteen actions added below, under two action prefixes.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    fun register(context:Context) {
        context.registerReceiver(receiver, IntentFilter().apply {
            addAction("com.bytedance.byteautoservice.action.play")
            addAction("com.bytedance.byteautoservice.action.pause")
            addAction("com.bytedance.byteautoservice.action.prev")
            addAction("com.bytedance.byteautoservice.action.next")
            addAction("com.bytedance.byteautoservice.action.star")
            addAction("com.bytedance.byteautoservice.action.unstar")
            addAction("com.bytedance.byteautoservice.action.follow")
            addAction("com.bytedance.byteautoservice.action.unfollow")
            addAction("com.bytedance.byteautoservice.action.comment_open")
            addAction("com.bytedance.byteautoservice.action.comment_close")
            addAction("com.bytedance.byteautoservice.action.app_exit")
            addAction("com.bytedance.byteautoservice3.action.close_app")
            addAction("com.bytedance.byteautoservice.action.like")
            addAction("com.bytedance.byteautoservice.action.dislike")
            addAction("com.bytedance.byteautoservice.action.search_music")
            addAction("com.bytedance.byteautoservice.action.play_speed")
            addAction("com.bytedance.byteautoservice.action.play_mode_random")
            addAction("com.bytedance.byteautoservice.action.play_mode_loop")
            addAction("com.bytedance.byteautoservice.action.play_mode_single")
        })
    }
}
