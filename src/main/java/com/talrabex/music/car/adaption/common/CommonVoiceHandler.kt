/*
 * Routes in-car voice commands to the music player and app services, and reports an outcome for
 * each one back through VoiceManager. init stores the Application and then registers one callback
 * per action key. Each callback checks login or player state where needed, posts player work with
 * runInPlayerThread, and calls notifyResult, usually right away rather than after the player
 * finishes. responseMap holds pending action keys with timestamps: waitResponse fails an entry
 * still present after ACTION_TIMEOUT, and handleMediaChange answers pending PAST, NEXT or SEEK_TO
 * entries. Player and service handles are resolved lazily on first use.
 */
package com.talrabex.music.car.adaption.common

import android.app.Application
import com.google.gson.Gson
import com.talrabex.biz.profile.IProfileService
import com.talrabex.music.car.adaption.framework.AppLifecycle
import com.talrabex.music.car.adaption.framework.MediaStateRecorder
import com.talrabex.music.car.adaption.framework.VoiceManager
import com.talrabex.music.car.adaption.gateway.south.AdaptionLogger
import com.talrabex.music.car.adaption.gateway.south.AdaptionPlatformConfig
import com.talrabex.music.car.navigation.DeepLinkDestination
import com.talrabex.music.car.service.api.CubeServiceManager
import com.talrabex.music.car.service.api.playlist.PlaylistService
import com.talrabex.music.car.service.api.search.data.SearchRequest
import com.talrabex.music.car.service.api.user.IUserPlayerService
import com.talrabex.music.open.sdk.api.main.ILunaClient
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.queue.loopmode.QueueLoopMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object CommonVoiceHandler {

    private const val TAG = "CommonVoiceHandler"

    /**
     * Milliseconds: both the wait in waitResponse and the window in which handleMediaChange still
     * confirms SEEK_TO.
     */
    private const val ACTION_TIMEOUT = 3000

    /**
     * Set by init and read by every callback that opens the app or a page, so init must run before
     * any voice action arrives, or access throws UninitializedPropertyAccessException.
     */
    internal lateinit var context: Application

    /**
     * No dispatcher is given, so launched coroutines run on Dispatchers.Default; SupervisorJob
     * keeps one failed child from cancelling the others.
     */
    internal val appScope = CoroutineScope(SupervisorJob())

    /**
     * Resolved on first access and then kept, so it stays bound to whichever player
     * getPlayingPlayer returned at that moment.
     */
    internal val playController: IPlayerController by lazy {
        LunaPlayer.getPlayingPlayer()
    }

    private val profileService: IProfileService by lazy {
        ILunaClient.inst().get(IProfileService::class.java)
    }

    internal val playlistService: PlaylistService by lazy {
        CubeServiceManager.getService(PlaylistService::class.java)
    }

    /**
     * Nullable, and every use goes through ?., so a missing service silently skips the call.
     */
    internal val userPlayService: IUserPlayerService? by lazy {
        CubeServiceManager.getService(IUserPlayerService::class.java)
    }

    /**
     * Read once when the object is first initialized; later config changes are not seen.
     */
    internal val enableVoiceCallback = AdaptionPlatformConfig.enableVoiceCallback()

    /**
     * Maps a pending action key to the System.currentTimeMillis() time it was recorded; whichever
     * of waitResponse and handleMediaChange handles an entry also removes it.
     */
    internal val responseMap = mutableMapOf<String, Long>()

    /**
     * Last position asked for by SEEK_TO, or 0 after MEDIA_REPLAY; -1 means none has been set.
     */
    private var seekPosition = -1L

    /**
     * Parses the JSON params into a SearchRequest with a new Gson per call; malformed JSON makes
     * fromJson throw.
     */
    internal fun convertSearchRequest(params: String): SearchRequest {
        val gson = Gson()
        return gson.fromJson(params, SearchRequest::class.java)
    }

    fun containsActionKey(key: String): Boolean = responseMap.contains(key)

    /**
     * Delegates to the profile service's isAuthorized; PLAY_RECOMMEND and OPEN_HISTORY answer
     * NOT_LOGIN_IN when it is false.
     */
    internal fun isLogin(): Boolean = profileService.isAuthorized()

    private fun handleMediaChange() {
        // 上一首和下一首都在等待时，只回复其中一个
        if (responseMap.containsKey("NEXT")
            && responseMap.containsKey("PAST")
        ) {
            // When both are pending, the one with the older or equal timestamp is answered and the
            // other stays pending. For example, NEXT at 2000 and PAST at 1500 gives nextTs >=
            // pastTs, so PAST is confirmed and removed while NEXT waits.
            val nextTs = responseMap["NEXT"]!!
            val pastTs = responseMap["PAST"]!!
            if (nextTs >= pastTs) {
                VoiceManager.notifyResult("PAST", VoiceResult.SUCCESS)
                responseMap.remove("PAST")
            } else {
                VoiceManager.notifyResult("NEXT", VoiceResult.SUCCESS)
                responseMap.remove("NEXT")
            }

        } else if (responseMap.contains("PAST")) {
            VoiceManager.notifyResult(
                "PAST",
                VoiceResult.SUCCESS
            )
            responseMap.remove("PAST")

        } else if (responseMap.contains("NEXT")) {
            VoiceManager.notifyResult(
                "NEXT",
                VoiceResult.SUCCESS
            )
            responseMap.remove("NEXT")

        } else if (responseMap.containsKey("SEEK_TO")) {
            // responseMap["SEEK_TO"] is not null
            val ts = responseMap["SEEK_TO"]!!
            // Confirms only inside the timeout window: stored at 10000 and now 12500 gives 2500 <
            // 3000, so SUCCESS is sent. The entry is removed either way.
            if (System.currentTimeMillis() - ts < ACTION_TIMEOUT) {
                VoiceManager.notifyResult(
                    "SEEK_TO",
                    VoiceResult.SUCCESS
                )
            }
            responseMap.remove("SEEK_TO")
        }
    }

    /**
     * Starts a timer for a pending action; after ACTION_TIMEOUT, if the key is still present, it
     * removes it and reports RESULT_FAIL.
     */
    private fun waitResponse(action: String) {
        appScope.launch {
            delay(ACTION_TIMEOUT.toLong())
            // Skips the reply when handleMediaChange already answered and removed the entry.
            if (!containsActionKey(action)) return@launch
            responseMap.remove(action)
            VoiceManager.notifyResult(action, VoiceManager.RESULT_FAIL)
        }
    }

    private fun registerMediaListener() {
        // TODO support more event
    }

    private fun registerCommonVoice() {
        // Open-app action: in the foreground nothing is launched and the fixed code 2 is reported;
        // in the background the app is opened and SUCCESS is reported. Both replies are sent only
        // when enableVoiceCallback is set, and SUCCESS is sent even if userPlayService is null.
        VoiceManager.registerVoiceActionWithCallback(
            "OPEN_\u8f66\u9c7c\u89c6\u542c",
            object : VoiceCallback {
                override fun onExecute(key: String, param: String) {
                    AdaptionLogger.d(TAG, "onExecute(), key: $key, param: $param")
                    if (AppLifecycle.isForeground) {
                        if (enableVoiceCallback) {
                            VoiceManager.notifyResult(key, 2)
                        }
                    } else {
                        userPlayService?.openApp(context)
                        if (enableVoiceCallback) {
                            VoiceManager.notifyResult(key, VoiceResult.SUCCESS)
                        }
                    }
                }
            })

        VoiceManager.registerVoiceActionWithCallback("OPEN_AND_PLAY_RECOMMEND",
            object : VoiceCallback {
                override fun onExecute(key: String, param: String) {
                    AdaptionLogger.d(TAG, "onExecute(), key: $key, param: $param")
                    // Opens the app with the true flag whether or not it is already in the
                    // foreground.
                    userPlayService?.openApp(context, true)
                    if (enableVoiceCallback) {
                        VoiceManager.notifyResult(key, VoiceResult.SUCCESS)
                    }
                }
            })

        VoiceManager.registerVoiceActionWithCallback(
            "PLAY_RECOMMEND",
            object : VoiceCallback {
                override fun onExecute(key: String, param: String) {
                    AdaptionLogger.d(TAG, "onExecute(), key: $key, param: $param")
                    // The NOT_LOGIN_IN reply is sent regardless of enableVoiceCallback, unlike the
                    // success reply.
                    if (!isLogin()) {
                        VoiceManager.notifyResult(
                            "PLAY_RECOMMEND",
                            VoiceResult.NOT_LOGIN_IN)
                    } else {
                        // A foreground app plays the list directly; otherwise the app is opened
                        // with the same true flag as OPEN_AND_PLAY_RECOMMEND.
                        if (AppLifecycle.isForeground) {
                            userPlayService?.playRecommendList(context)
                        } else {
                            userPlayService?.openApp(context, true)
                        }
                        if (enableVoiceCallback) {
                            VoiceManager.notifyResult(key, VoiceResult.SUCCESS)
                        }
                    }
                }

            })

        // 播放我的收藏
        VoiceManager.registerVoiceActionWithCallback("PLAY_FAVORITE_LIST", PlayLikePlaylistVoiceCallback())

        // 播放播放历史
        VoiceManager.registerVoiceActionWithCallback("PLAY_HISTORY_LIST", PlayHistoryVoiceCallback())

        // 退出应用
        VoiceManager.registerVoiceActionWithCallback("CLOSE_\u8f66\u9c7c\u89c6\u542c", ExitVoiceCallback())

        VoiceManager.registerVoiceActionWithCallback("PLAY", PlayVoiceCallback())

        VoiceManager.registerVoiceActionWithCallback("PAUSE", PauseVoiceCallback())


        VoiceManager.registerVoiceActionWithCallback("PAST", PlayPreviousVoiceCallback())

        VoiceManager.registerVoiceActionWithCallback(
            "NEXT",
            object : VoiceCallback {
                override fun onExecute(key: String, param: String) {
                    AdaptionLogger.d(TAG, "onExecute(), key: $key, param: $param")
                    // hasNext is read once so the skip and the reported code agree: 0 when a next
                    // item exists and playNext is posted, 7 when nothing is played.
                    val hasNext = MediaStateRecorder.hasNext
                    if (hasNext) {
                        playController.runInPlayerThread {
                            it.playNext(PlayReason.ClickPlayButton)
                        }
                    }

                    if (enableVoiceCallback) {
                        val result = if (hasNext) 0 else 7
                        VoiceManager.notifyResult("NEXT", result)
                    }
                }
            })

        VoiceManager.registerVoiceActionWithCallback(
            "PLAY_MODE",
            object : VoiceCallback {
                override fun onExecute(key: String, param: String) {
                    AdaptionLogger.d(TAG, "onExecute(), key: $key, mode: $param")
                    val canShuffle = MediaStateRecorder.canLocalShuffle
                    // Any value other than the two named modes falls back to LIST.
                    val mode = when {
                        param == "PLAY_MODE_SINGLE" -> QueueLoopMode.SINGLE
                        param == "PLAY_MODE_RANDOM" -> QueueLoopMode.SHUFFLE
                        else -> QueueLoopMode.LIST
                    }
                    // Shuffle is refused with code 4 when local shuffle is not possible; other
                    // modes are always applied.
                    if (!canShuffle && mode == QueueLoopMode.SHUFFLE) {
                        VoiceManager.notifyResult("PLAY_MODE", 4)
                    } else {
                        playController.runInPlayerThread {
                            val result = playController.setQueueLoopMode(mode, true)
                            CubeLogger.d(TAG, "setPlayMode result $result")
                        }
                        // SUCCESS is sent right after posting, before the player thread applies
                        // the mode, so a failed setQueueLoopMode is only logged.
                        VoiceManager.notifyResult("PLAY_MODE", VoiceResult.SUCCESS)
                    }
                }
            })

        VoiceManager.registerVoiceActionWithCallback(
            "SEEK_TO",
            object : VoiceCallback {
                override fun onExecute(key: String, param: String) {
                    AdaptionLogger.d(TAG, "onExecute(), key: $key, param: $param")
                    try {
                        // A non-integer param such as 12.5 makes toLong throw
                        // NumberFormatException, which is reported as RESULT_FAIL.
                        val position = param.toLong()
                        seekPosition = position
                        playController.runInPlayerThread {
                            it.seekToTime(position)
                        }
                        // Reported once the seek is posted, not when it completes.
                        VoiceManager.notifyResult("SEEK_TO", VoiceResult.SUCCESS)
                    } catch (e: NumberFormatException) {
                        AdaptionLogger.e(TAG, "invalid param: $param")
                        VoiceManager.notifyResult("SEEK_TO", VoiceManager.RESULT_FAIL)
                    }
                }
            })

        VoiceManager.registerVoiceActionWithCallback(
            "MEDIA_REPLAY",
            object : VoiceCallback {
                override fun onExecute(key: String, param: String) {
                    AdaptionLogger.d(TAG, "onExecute(), key: $key, param: $param")
                    seekPosition = 0
                    playController.runInPlayerThread {
                        // Seeks to the start; MEDIA_REPLAY always reports SUCCESS, without
                        // checking enableVoiceCallback.
                        it.seekTo(0f)
                    }
                    VoiceManager.notifyResult(key, VoiceResult.SUCCESS)
                }
            })


        VoiceManager.registerVoiceActionWithCallback(
            "OPEN_HISTORY",
            object : VoiceCallback {
                override fun onExecute(key: String, param: String) {
                    // Login is checked first and returns early, so no page opens for a logged-out
                    // user.
                    if (!isLogin()) {
                        VoiceManager.notifyResult(
                            "OPEN_HISTORY",
                            VoiceResult.NOT_LOGIN_IN)
                        return
                    }
                    val scheme = DeepLinkDestination.History()
                    // If userPlayService is null, the page is skipped but SUCCESS is still
                    // reported.
                    userPlayService?.openSomePage(context, scheme.uri)
                    VoiceManager.notifyResult(key, VoiceResult.SUCCESS)
                }

            })

        VoiceManager.registerVoiceActionWithCallback("OPEN_COLLECT", LikePlaylistVoiceCallback())

        VoiceManager.registerVoiceActionWithCallback("APP_SEARCH_MUSIC", SearchVoiceCallback())

        // 收藏歌曲
        VoiceManager.registerVoiceActionWithCallback(
            "COLLECT",
            object : VoiceCallback {
                override fun onExecute(key: String, param: String) {
                    AdaptionLogger.d(TAG, "onExecute(), key: $key, param: $param")
                    // With the player in STATE_NONE the request is rejected with
                    // RESULT_INVALID_DATA; otherwise a new CollectVoiceCallback handles it on each
                    // call.
                    if (MediaStateRecorder.playerState == StateContent.STATE_NONE) {
                        VoiceManager.notifyResult(key, VoiceManager.RESULT_INVALID_DATA)
                        return
                    }
                    CollectVoiceCallback().onExecute(key, param)
                }
            })

        // 取消收藏
        VoiceManager.registerVoiceActionWithCallback(
            "CANCEL_COLLECT",
            object : VoiceCallback {
                override fun onExecute(key: String, param: String) {
                    AdaptionLogger.d(TAG, "onExecute(), key: $key, param: $param")
                    // Same STATE_NONE guard as COLLECT, then a fresh UnCollectVoiceCallback
                    // handles the request.
                    if (MediaStateRecorder.playerState == StateContent.STATE_NONE) {
                        VoiceManager.notifyResult(key, VoiceManager.RESULT_INVALID_DATA)
                        return
                    }
                    UnCollectVoiceCallback().onExecute(key, param)
                }
            })
    }

    fun init(context: Application) {
        // The context is stored before registration because the registered callbacks read it.
        this@CommonVoiceHandler.context = context
        registerCommonVoice()
        if (enableVoiceCallback) {
            // The media listener is set up only when results are reported back to the voice
            // system.
            registerMediaListener()
        }
    }
}
