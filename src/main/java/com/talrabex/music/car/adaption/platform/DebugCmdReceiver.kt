/*
 * Turns debug broadcasts into simulated voice commands by forwarding them to VoiceManager.execute.
 * init registers one receiver for a single action. Each matching broadcast is logged, and its
 * integer "cmd" extra is mapped to a command string. Some branches also read extras and pass an
 * argument string. A missing "cmd" extra defaults to -1, which matches no branch, so the broadcast
 * is dropped without effect.
 */
package com.talrabex.music.car.adaption.platform

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.google.gson.Gson
import com.talrabex.music.car.adaption.framework.VoiceManager
import com.talrabex.music.car.adaption.gateway.south.AdaptionLogger
import com.talrabex.music.car.service.api.search.data.SearchRequest

object DebugCmdReceiver {
    private const val TAG = "DebugCmdReceiver"
    /**
     * The only action in the IntentFilter built in init, so broadcasts with any other action are
     * never delivered to this receiver.
     */
    private const val MOCK_VOICE_CMD_ACTION = "com.talrabex.music.car.debug_action"

    /**
     * The codes are grouped by feature rather than by value, so the numbering has gaps. Each value
     * must stay distinct: if two constants shared a value, only the first matching branch in the
     * when below would run.
     */
    private const val CMD_PLAY = 1
    private const val CMD_PAUSE = 2
    private const val CMD_NEXT = 3
    private const val CMD_PREVIOUS = 4
    private const val CMD_COLLECT = 5

    private const val CMD_SEARCH = 13
    private const val CMD_PLAY_SPEED = 14

    private const val CMD_OPEN_APP = 11
    private const val CMD_CLOSE_APP = 12

    private const val CMD_OPEN_COMMENTS = 9

    private const val CMD_CLOSE_COMMENTS = 10

    private const val CMD_PLAY_MODE_LOOP = 15 //列表循环
    private const val CMD_PLAY_MODE_SINGLE = 16 //单曲循环
    private const val CMD_PLAY_MODE_RANDOM = 17 //随机循环


    private const val CMD_LIKE = 18 //点赞
    private const val CMD_DISLIKE = 19 //取消点赞

    private const val CMD_PLAY_MODE_SEQ = 20  //顺序循环

    private const val CMD_PLAY_MODE = 21 //根据配置的模式播放

    private const val CMD_SEEK = 22 //跳转到指定秒数

    private const val CMD_COLLECT_CANCEL = 6 //取消收藏

    private const val CMD_OPEN_AND_PLAY_RECOMMEND = 40 //打开并播放推荐

    private const val CMD_PLAY_RECOMMEND = 41 //播放推荐

    private const val CMD_SEARCH_MUSIC = 42 //搜索音乐

    private const val CMD_PLAY_FAVORITE_LIST = 43

    private const val CMD_PLAY_HISTORY_LIST = 44

    private const val CMD_FOLLOW = 7 //收藏艺人

    private const val CMD_FOLLOW_CANCEL = 8 //取消收藏艺人

    private const val CMD_OPEN_FAVORITE_LIST = 30 //打开收藏

    private const val CMD_OPEN_HISTORY_LIST = 31 //打开历史列表

    private const val CMD_OPEN_PLAY_LIST = 32 //打开播放列表

    private const val CMD_CLOSE_PLAY_LIST = 33 //关闭播放列表

    private const val CMD_OPEN_LYRIC = 34  //打开歌词

    private const val CMD_CLOSE_LYRIC = 35 //关闭歌词

    // 播放速度仿真
    private const val CMD_EMULATE_SPEED = 100 // 车机速度变化


    /**
     * The receiver is held by the object so that init registers this one instance.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The cmd extra is read here only for logging, so an absent extra shows as -1 in the
            // log.
            AdaptionLogger.d(
                TAG,
                "onReceive: ${intent?.action} cmd: ${intent?.getIntExtra("cmd", -1)}"
            )
            // A null intent or an action other than MOCK_VOICE_CMD_ACTION matches no branch and is
            // ignored.
            when (intent?.action) {
                MOCK_VOICE_CMD_ACTION -> {
                    // A code without a branch here falls through the when and does nothing.
                    when (intent.getIntExtra("cmd", -1)) {
                        CMD_PLAY -> {
                            VoiceManager.execute("PLAY")
                        }

                        CMD_PAUSE -> {
                            VoiceManager.execute("PAUSE")
                        }

                        CMD_NEXT -> {
                            VoiceManager.execute("NEXT")
                        }

                        CMD_PREVIOUS -> {
                            // The previous-track command is sent as "PAST", not "PREVIOUS".
                            VoiceManager.execute("PAST")
                        }

                        CMD_COLLECT -> {
                            VoiceManager.execute("COLLECT")
                        }
                        CMD_OPEN_APP -> {
                            // The command is "OPEN_" followed by an escaped label; the close
                            // branch uses the same label with "CLOSE_".
                            VoiceManager.execute("OPEN_\u8f66\u9c7c\u89c6\u542c")
                        }

                        CMD_PLAY_MODE_LOOP -> {
                            VoiceManager.execute("PLAY_MODE", "PLAY_MODE_LOOP")
                        }

                        CMD_PLAY_MODE_SINGLE -> {
                            VoiceManager.execute("PLAY_MODE", "PLAY_MODE_SINGLE")
                        }

                        CMD_PLAY_MODE_RANDOM -> {
                            VoiceManager.execute("PLAY_MODE", "PLAY_MODE_RANDOM")
                        }
                        CMD_SEEK -> {
                            // arg1 is read as an Int in seconds and forwarded in milliseconds, so
                            // arg1=90 becomes "90000". A missing or negative value (default -1)
                            // sends nothing. seconds*1000 is Int arithmetic, so values above
                            // 2147483 wrap around.
                            val seconds = intent.getIntExtra("arg1", -1)
                            if (seconds >= 0) {
                                VoiceManager.execute("SEEK_TO", (seconds*1000).toString())
                            }
                        }
                        CMD_PLAY_MODE_SEQ -> {
                            VoiceManager.execute("PLAY_MODE", "PLAY_MODE_SEQ")
                        }
                        CMD_PLAY_MODE -> {//配置播放模式
                            // Here arg1 is read as a String, unlike the Int arg1 of CMD_SEEK. When
                            // the extra is missing, an empty mode string is still forwarded.
                            val arg1 = intent.getStringExtra("arg1") ?: ""
                            VoiceManager.execute("PLAY_MODE", arg1)
                        }


                        CMD_CLOSE_APP -> {
                            VoiceManager.execute("CLOSE_\u8f66\u9c7c\u89c6\u542c")
                        }

                        CMD_COLLECT_CANCEL -> {
                            VoiceManager.execute("CANCEL_COLLECT")
                        }

                        CMD_SEARCH_MUSIC -> {
                            // Both extras default to empty strings. The keyword is wrapped in a
                            // one-element list inside SearchRequest, and the JSON produced by Gson
                            // is the command argument.
                            val type = intent.getStringExtra("type") ?: ""
                            val keyword = intent.getStringExtra("keyword") ?: ""
                            val searchRequest = SearchRequest(type, arrayListOf(keyword))
                            val reqStr = Gson().toJson(searchRequest)
                            VoiceManager.execute("APP_SEARCH_MUSIC", reqStr)
                        }

                        CMD_PLAY_RECOMMEND -> {
                            VoiceManager.execute("PLAY_RECOMMEND")
                        }
                        CMD_OPEN_AND_PLAY_RECOMMEND -> {
                            VoiceManager.execute("OPEN_AND_PLAY_RECOMMEND")
                        }

                        CMD_OPEN_FAVORITE_LIST -> {
                            VoiceManager.execute("OPEN_COLLECT")
                        }
                        CMD_OPEN_HISTORY_LIST -> {
                            VoiceManager.execute("OPEN_HISTORY")
                        }
                        CMD_OPEN_PLAY_LIST -> {
                            VoiceManager.execute("OPEN_PLAYLIST")
                        }
                        CMD_CLOSE_PLAY_LIST -> {
                            VoiceManager.execute("CLOSE_PLAYLIST")
                        }
                        CMD_PLAY_FAVORITE_LIST -> {
                            VoiceManager.execute("PLAY_FAVORITE_LIST")
                        }
                        CMD_PLAY_HISTORY_LIST -> {
                            VoiceManager.execute("PLAY_HISTORY_LIST")
                        }
                        CMD_OPEN_LYRIC -> {
                            VoiceManager.execute("OPEN_LYRIC")
                        }
                        CMD_CLOSE_LYRIC -> {
                            VoiceManager.execute("CLOSE_LYRIC")
                        }
                    }
                }
            }
        }
    }


    /**
     * Suppresses the lint warning about calling registerReceiver without an export flag.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    fun init(context: Context) {
        AdaptionLogger.d(TAG, "init()")
        // Only broadcasts sent after this call can reach the receiver.
        context.registerReceiver(receiver, IntentFilter(MOCK_VOICE_CMD_ACTION))
    }

}
