/*
 * Receives voice-assistant media requests through three entry points, control, operation and
 * query, each keyed by a method name with an optional JSON argument string, and answers every
 * handled request with a JSON response built by BYDJsonUtil and passed to the registered
 * BydMediaCallback. Control and operation actions become Luna commands run asynchronously through
 * lunaCommandService, and each success, command error code or thrown error is turned into a BYD
 * result code. Login-sensitive actions first check privacy consent and login state. Query actions
 * answer synchronously from live command results, a bounded player-thread lookup or
 * MediaStateRecorder, in that order of preference. Results produced before setCallback registers a
 * callback are logged and dropped.
 */
package com.talrabex.music.car.adaption.platform

import com.elvetia.autovoice.BydMediaCallback
import com.elvetia.autovoice.BydMediaListener
import com.talrabex.biz.command.EmptyCommandParams
import com.talrabex.biz.command.ICommandParams
import com.talrabex.biz.command.ILunaCommandService
import com.talrabex.biz.command.LunaCommandKey
import com.talrabex.biz.command.LunaCommandKeys
import com.talrabex.biz.command.lunaCommandService
import com.talrabex.biz.command.params.FavoriteParams
import com.talrabex.biz.command.params.PlayUGCPlaylistParams
import com.talrabex.biz.command.params.SearchAndPlayParams
import com.talrabex.biz.command.params.SeekParams
import com.talrabex.biz.command.params.SwitchPlayModeParams
import com.talrabex.biz.command.result.PlayStateResult
import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.biz.playing.player.queueitem.asTrackPlayable
import com.talrabex.biz.profile.IProfileService
import com.talrabex.music.car.adaption.framework.MediaStateRecorder
import com.talrabex.music.car.adaption.framework.PlatformLoader
import com.talrabex.music.common.idl.entity.track.NetTrack
import com.talrabex.music.open.sdk.api.main.ILunaClient
import com.talrabex.music.service.core.context.CubeContext
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.music.service.core.privacy.CubeUserPrivacy
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.queue.loopmode.QueueLoopMode
import io.reactivex.Observable
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONArray
import org.json.JSONObject

/**
 * As a singleton object, every caller shares one callback slot, so a later setCallback replaces
 * the receiver for all pending and future results.
 */
object BYDMediaListenerImpl : BydMediaListener.BydMediaListenerStub() {

  /**
   * Used by forward and rewind when the request has no "time" value or a value of zero or less.
   */
  private const val DEFAULT_SEEK_OFFSET_SECONDS = 30
  private const val FALLBACK_MEDIA_APP = "com.talrabex.music.car"
  private const val MILLIS_PER_SECOND = 1000L
  /**
   * Upper bound on how long query() blocks its calling thread waiting for a player-thread lookup
   * before falling back.
   */
  private const val PLAYER_THREAD_QUERY_TIMEOUT_MS = 500L
  /**
   * Position in the pattern list where "RANDOM" is inserted, giving the order CYCLE, RANDOM, LOOP.
   */
  private const val RANDOM_PATTERN_INSERT_INDEX = 1
  /**
   * Numeric play-mode codes recognised by mapPlayModeToPattern when the mode arrives as a Number.
   */
  private const val SHUFFLE_PLAY_MODE_CODE = 1
  private const val SINGLE_LOOP_PLAY_MODE_CODE = 0
  private const val TAG = "BYDMediaListenerImpl"
  private const val TOAST_ALREADY_FIRST_TRACK = "已经是第一首"

  /**
   * Alias sets are matched after trim and Locale.ROOT uppercasing, so Latin entries must be stored
   * in uppercase; the Chinese entries and digits are unaffected by uppercasing.
   */
  private val SINGLE_LOOP_PATTERN_ALIASES = setOf("CYCLE", "SINGLE", "SINGLE_LOOP", "单曲", "单曲循环", "0")
  private val SHUFFLE_PATTERN_ALIASES = setOf("RANDOM", "SHUFFLE", "随机", "随机播放", "1")
  /**
   * Only mapPlayModeToPattern consults this set; mapPatternToPlayMode reaches LIST_LOOP through
   * its else branch.
   */
  private val LIST_LOOP_PATTERN_ALIASES = setOf("LOOP", "LIST", "SEQUENTIAL", "LIST_LOOP")

  /*
  * 用于回传监听方法被调用的结果
  * */
  @Volatile
  private var callback: BydMediaCallback? = null

  /*
  * start  处理 control() 方法
  * */
  override fun control(method: String?, json: String?) {
    // A null or blank method returns without any callback, so the caller receives no response for
    // it.
    val action = method?.takeIf { it.isNotBlank() } ?: return
    when (action) {
      BYDVoiceConst.ACTION_PLAY -> dispatchAsync(action, LunaCommandKeys.PLAY, EmptyCommandParams)
      BYDVoiceConst.ACTION_PAUSE -> dispatchAsync(action, LunaCommandKeys.PAUSE, EmptyCommandParams)
      BYDVoiceConst.ACTION_PREVIOUS -> {
        // Relies on the recorded state rather than asking the player, so no PREVIOUS command is
        // sent when the recorder says there is no earlier track; the user sees a toast and the
        // caller gets CODE_NO_DATA.
        if (!MediaStateRecorder.hasPrevious) {
        showToast(TOAST_ALREADY_FIRST_TRACK)
          notifyResult(action, BYDVoiceConst.CODE_NO_DATA)
          return
        }
        dispatchAsync(action, LunaCommandKeys.PREVIOUS, EmptyCommandParams)
      }
      BYDVoiceConst.ACTION_NEXT -> dispatchAsync(action, LunaCommandKeys.NEXT, EmptyCommandParams)
      BYDVoiceConst.ACTION_SET_PLAY_PATTERN -> {
        CubeLogger.i(TAG, "set play pattern, json=$json")
        // The first of "pattern", "mode" and "playPattern" holding a non-blank value wins; if none
        // is present the mode maps to LIST_LOOP and the switch is still dispatched.
        val modeText = parseJsonStringAny(json, "pattern", "mode", "playPattern")
        val targetMode = mapPatternToPlayMode(modeText)
        dispatchAsync(action, LunaCommandKeys.SWITCH_PLAY_MODE, SwitchPlayModeParams(targetMode))
      }
      BYDVoiceConst.ACTION_JUMP_TO_PLAY -> {
        // A missing "time" seeks to 0; the Int seconds times the Long constant yields a Long, so
        // 90 becomes 90000 ms without Int overflow.
        val seekPositionSec = parseJsonInt(json, "time") ?: 0
        dispatchSeekAndPlay(action, seekPositionSec * MILLIS_PER_SECOND)
      }
      BYDVoiceConst.ACTION_FORWARD -> dispatchSeekOffset(action, json, forward = true)
      BYDVoiceConst.ACTION_REWIND -> dispatchSeekOffset(action, json, forward = false)
      BYDVoiceConst.ACTION_COLLECT,BYDVoiceConst.ACTION_UNCOLLECT -> {
        // The favorite target is the queue item recorded by MediaStateRecorder, not a fresh player
        // query; with no recorded item nothing is dispatched.
        val currentQueueItem = MediaStateRecorder.currentQueueItem
        if (currentQueueItem == null) {
          notifyResult(action, BYDVoiceConst.CODE_NO_DATA)
          return
        }
        val favoriteAction = if (action == BYDVoiceConst.ACTION_COLLECT) {
          FavoriteParams.FavoriteAction.ADD
        } else {
          FavoriteParams.FavoriteAction.REMOVE
        }
        // Marked login-sensitive, so privacy consent and login are checked before the favorite
        // command is sent.
        dispatchAsync(
          method = action,
          key = LunaCommandKeys.MANAGE_FAVORITE,
          params = FavoriteParams(
            favoriteAction,
            FavoriteParams.ItemType.SONG,
            listOf(currentQueueItem)
          ),
          loginSensitive = true
        )
      }
      else -> notifyResult(action, BYDVoiceConst.CODE_NOT_SUPPORT)
    }
  }
  /*
  * end  处理 control() 方法
  * */

  /*
  * start  处理 operation() 方法
  * */
  override fun operation(method: String?, json: String?) {
    // Blank or null methods are ignored silently, as in control().
    val action = method?.takeIf { it.isNotBlank() } ?: return
    when (action) {
      BYDVoiceConst.ACTION_PLAY_RECOMMEND -> {
        // Unlike the other operations, this result is reported synchronously from whether the
        // player call threw, not from a command result.
        if (playRecommend()) {
          notifyResult(action, BYDVoiceConst.CODE_SUCCESS)
        } else {
          notifyResult(action, BYDVoiceConst.CODE_ERROR)
        }
      }
      // The trailing true is loginSensitive; the favorites, recent and playlist actions all run
      // the privacy and login precheck.
      BYDVoiceConst.ACTION_PLAY_FAVORITE -> dispatchAsync(
          action,
          LunaCommandKeys.PLAY_FAVORITES,
          EmptyCommandParams,
          true
      )
      BYDVoiceConst.ACTION_OPEN_LATELY,BYDVoiceConst.ACTION_PLAY_LATELY -> dispatchAsync(
          action,
          LunaCommandKeys.PLAY_RECENT,
          EmptyCommandParams,
          true
      )
      BYDVoiceConst.ACTION_PLAY_MY_SONG_LIST -> {
        val playlistName = extractPlaylistName(json)
        if (playlistName.isNullOrBlank()) {
          notifyResult(action, BYDVoiceConst.CODE_ERROR)
          return
        }
        dispatchAsync(
          action,
          LunaCommandKeys.PLAY_UGC_PLAYLIST,
          PlayUGCPlaylistParams(playlistName),
          true
        )
      }
      // These two open actions are served by the same play-favorites command as
      // ACTION_PLAY_FAVORITE.
      BYDVoiceConst.ACTION_OPEN_FAVORITE,
      BYDVoiceConst.ACTION_OPEN_COLLECT -> {
        dispatchAsync(
          action,
          LunaCommandKeys.PLAY_FAVORITES,
          EmptyCommandParams,
          true
        )
      }
      BYDVoiceConst.ACTION_SEARCH_MUSIC -> {
        // Values that are absent, blank or whitespace-only become null, so they fall through to
        // the next keyword source.
        val songName = parseJsonString(json, "song")
          ?.trim()
          ?.takeIf { it.isNotEmpty() }
        val artistName = parseJsonString(json, "artist")
          ?.trim()
          ?.takeIf { it.isNotEmpty() }

        // 未提供 song/artist 时，按全量 values 拼接搜索。
        val allValuesKeyword = extractAllJsonValuesKeyword(json)
        // Example: song "Hello" and artist "Adele" give the keyword "Hello Adele"; with neither, a
        // body like {"q":"jazz","n":2} gives "jazz 2".
        val keyword = when {
          songName != null && artistName != null -> "$songName $artistName"
          songName != null -> songName
          artistName != null -> artistName
          else -> allValuesKeyword
        }

        // An empty or malformed JSON body yields an empty keyword and is answered with CODE_ERROR
        // without dispatching.
        if (keyword.isBlank()) {
          notifyResult(action, BYDVoiceConst.CODE_ERROR)
          return
        }

        // When both song and artist are present the type is SONG_NAME even though the keyword also
        // carries the artist.
        val searchType = when {
          songName != null -> SearchAndPlayParams.SearchType.SONG_NAME
          artistName != null -> SearchAndPlayParams.SearchType.ARTIST
          else -> SearchAndPlayParams.SearchType.FUZZY_SEARCH
        }

        dispatchAsync(
          method = action,
          key = LunaCommandKeys.SEARCH_AND_PLAY,
          params = SearchAndPlayParams(
            searchType,
            keyword
          )
        )
      }
      else -> notifyResult(action, BYDVoiceConst.CODE_NOT_SUPPORT)
    }
  }
  /*
  * end  处理 operation() 方法
  * */


  /*
  * start  处理 query() 方法
  * */
  override fun query(method: String?, json: String?) {
    // Every non-blank method gets exactly one synchronous response from this method, including
    // CODE_NOT_SUPPORT for unknown actions.
    val action = method?.takeIf { it.isNotBlank() } ?: return
    val response = when (action) {
      // isPlaying may run a synchronous command on the calling thread; state falls back to the
      // recorder and then to paused.
      BYDVoiceConst.ACTION_GET_PLAY_STATUS -> {
        val data = JSONObject().put(
          "playStatus",
          if (isPlaying()) BYDVoiceConst.STATE_PLAY else BYDVoiceConst.STATE_PAUSE
        )
        BYDJsonUtil.buildResponse(action, BYDVoiceConst.CODE_SUCCESS, data)
      }
      BYDVoiceConst.ACTION_GET_PLAY_CONTENT -> {
        // With no track available, name, artist and album are empty strings and the response is
        // still CODE_SUCCESS.
        val track = queryCurrentTrack()
        val data = JSONObject().apply {
          put("name", track?.baseInfo?.name.orEmpty())
          put("artist", buildArtistName(track))
          put("album", track?.relatedInfo?.album?.name.orEmpty())
        }
        BYDJsonUtil.buildResponse(action, BYDVoiceConst.CODE_SUCCESS, data)
      }
      BYDVoiceConst.ACTION_GET_PLAY_TIME -> {
        // Integer division truncates, so 12999 ms is reported as 12 seconds.
        val seconds = (MediaStateRecorder.currentMediaPlayTime / MILLIS_PER_SECOND).toInt()
        val data = JSONObject().put("time", seconds)
        BYDJsonUtil.buildResponse(action, BYDVoiceConst.CODE_SUCCESS, data)
      }
      BYDVoiceConst.ACTION_GET_SUPPORT_MEDIA_TYPES -> {
        BYDJsonUtil.buildResponse(
          action,
          BYDVoiceConst.CODE_SUCCESS,
          JSONArray().put(BYDVoiceConst.MEDIA_TYPE_MUSIC)
        )
      }
      BYDVoiceConst.ACTION_GET_SUPPORT_MEDIA_SOURCE -> {
        BYDJsonUtil.buildResponse(
          action,
          BYDVoiceConst.CODE_SUCCESS,
          JSONArray().put(BYDVoiceConst.MEDIA_SOURCE_ONLINE_MUSIC)
        )
      }
      // The reported set depends on whether the current queue allows local shuffle, checked on the
      // player thread.
      BYDVoiceConst.ACTION_GET_SUPPORT_PATTERNS ->{
        BYDJsonUtil.buildResponse(action, BYDVoiceConst.CODE_SUCCESS, buildSupportPatterns())
      }
      BYDVoiceConst.ACTION_GET_CUR_PATTERN -> {
        // Falls back to "LOOP" when the player-thread lookup fails or times out.
        BYDJsonUtil.buildResponse(action, BYDVoiceConst.CODE_SUCCESS, queryCurrentPattern())
      }
      BYDVoiceConst.ACTION_GET_PLAY_STATE -> {
        val data = JSONObject().apply {
          put("playStatus", if (isPlaying()) BYDVoiceConst.STATE_PLAY else BYDVoiceConst.STATE_PAUSE)
          put("mediaType", BYDVoiceConst.MEDIA_TYPE_MUSIC)
          put("mediaSource", BYDVoiceConst.MEDIA_SOURCE_ONLINE_MUSIC)
        }
       BYDJsonUtil.buildResponse(action, BYDVoiceConst.CODE_SUCCESS, data)
      }
      else -> BYDJsonUtil.buildResponse(action, BYDVoiceConst.CODE_NOT_SUPPORT)
    }
    CubeLogger.i(TAG, "query result, method=$action, response=$response")
    notifyRawResult(response)
  }
  /*
  * end  处理 query() 方法
  * */

  override fun setCallback(callback: BydMediaCallback?) {
    // Passing null unregisters; later results are then logged and dropped by notifyRawResult.
    this.callback = callback
    CubeLogger.i(TAG, "setCallback success: ${callback != null}")
  }


  private fun canCurrentQueueShuffle(): Boolean {
    // Returns false when there is no play source, when the lookup throws, or when it does not
    // finish within the timeout.
    return queryPlayingPlayerOnPlayerThread(false) { controller ->
      controller.playSource?.canLocalShuffle() ?: false
    }
  }

  /**
   * Flattens a JSON value depth-first into trimmed non-empty text parts; objects follow their
   * keys() order, arrays their index order, and JSON null or empty strings add nothing.
   */
  private fun collectJsonValueParts(value: Any?, output: MutableList<String>) {
    if (value == null || value == JSONObject.NULL) return
    when (value) {
      is JSONObject -> {
        val keys = value.keys()
        while (keys.hasNext()) {
          collectJsonValueParts(value.opt(keys.next()), output)
        }
      }

      is JSONArray -> {
        var i = 0
        val len = value.length()
        while (i < len) {
          collectJsonValueParts(value.opt(i), output)
          i++
        }
      }

      else -> {
        val text = when (value) {
          is String -> value
          else -> value.toString()
        }.trim()
        if (text.isNotEmpty()) {
          output.add(text)
        }
      }
    }
  }

  /**
   * Produces a readable label for a BYD result code, used only in log messages; unknown codes get
   * the unknown label.
   */
  private fun describeBydResultCode(code: Int): String {
    return when (code) {
      BYDVoiceConst.CODE_SUCCESS -> "成功(success)"
      BYDVoiceConst.CODE_ERROR -> "执行失败(execution_failed)"
      BYDVoiceConst.CODE_NOT_SUPPORT -> "不支持(not_supported)"
      BYDVoiceConst.CODE_NO_DATA -> "无数据(no_data)"
      BYDVoiceConst.CODE_USER_AGREEMENT -> "协议/授权受限(user_agreement_required_or_not_authorized)"
      BYDVoiceConst.CODE_LOGIN -> "未登录(user_not_logged_in)"
      BYDVoiceConst.CODE_NETWORK -> "网络不可用(network_unavailable)"
      BYDVoiceConst.CODE_VIP -> "VIP或无播放权限(vip_or_no_playback_permission)"
      BYDVoiceConst.CODE_PAY -> "需要购买(purchase_required)"
      BYDVoiceConst.CODE_NOT_AGREE_TERMS -> "未同意隐私条款(privacy_terms_not_agreed)"
      else -> "未知(unknown)"
    }
  }
  /*
  * start 调用LunaCommand 发送命令
  * */
  private fun dispatchAsync(
    method: String,
    key: LunaCommandKey,
    params: ICommandParams,
    loginSensitive: Boolean = false
  ) {
    // Checks run before the service lookup so a missing consent or login is reported with its
    // specific code instead of a generic error.
    if (loginSensitive) {
      val preFailure = resolveLoginSensitiveRequirementFailureCode()
      if (preFailure != null) {
        CubeLogger.w(TAG, "$method blocked before dispatch, bydCode=$preFailure, reason=${describeBydResultCode(preFailure)}")
        notifyResult(method, preFailure)
        return
      }
    }
    val commandService = lunaCommandService
    if (commandService == null) {
      // Without the service, a login-sensitive action reports its precheck failure if one appears
      // now, otherwise CODE_ERROR.
      val failureCode = if (loginSensitive) {
        resolveLoginSensitiveRequirementFailureCode() ?: BYDVoiceConst.CODE_ERROR
      } else {
        BYDVoiceConst.CODE_ERROR
      }
      notifyResult(method, failureCode)
      return
    }
    // Guarantees one callback per dispatch: if the observable emits several times, or emits and
    // then errors, only the first outcome reaches the caller and the rest are logged.
    val notified = AtomicBoolean(false)
    val notifyOnce: (Int) -> Unit = { bydCode ->
      if (notified.compareAndSet(false, true)) {
        notifyResult(method, bydCode)
      } else {
        CubeLogger.w(TAG, "$method duplicated callback ignored, code=$bydCode")
      }
    }
    commandService.executeAsync(key, params)
      .subscribe(
        { result ->
          if (result.success) {
            notifyOnce(BYDVoiceConst.CODE_SUCCESS)
          } else {
            // A failed result is translated through the command-code table; codes not listed there
            // become CODE_ERROR.
            val bydCode = mapCommandErrorCodeToBydCode(result.errorCode)
            CubeLogger.e(
              TAG,
              "$method failed, commandCode=${result.errorCode}, mappedBydCode=$bydCode, msg=${result.errorMessage}"
            )
            notifyOnce(bydCode)
          }
        },
        { throwable ->
          val bydCode = mapCommandThrowableToBydCode(throwable, loginSensitive)
          CubeLogger.e(
            TAG,
            "$method execute async error, mappedBydCode=$bydCode, msg=${throwable.message}",
            throwable
          )
          notifyOnce(bydCode)
        }
      )
  }

  /**
   * Runs SEEK and then PLAY in sequence, reporting one combined code through notifyResult.
   */
  private fun dispatchSeekAndPlay(method: String, seekPositionMs: Long) {
    val commandService = lunaCommandService
    if (commandService == null) {
      notifyResult(method, BYDVoiceConst.CODE_ERROR)
      return
    }
    // If SEEK fails, PLAY is skipped and the seek's mapped code is reported; otherwise PLAY's code
    // is reported.
    seekToPlayPosition(commandService, method, seekPositionMs)
        .flatMap { seekCode ->
          if (seekCode == BYDVoiceConst.CODE_SUCCESS) {
            playAfterSeek(commandService, method)
          } else {
            Observable.just(seekCode)
          }
        }
        .onErrorReturn { throwable ->
          val bydCode = mapCommandThrowableToBydCode(throwable, loginSensitive = false)
          CubeLogger.e(
              TAG,
              "$method seek and play error, mappedBydCode=$bydCode, msg=${throwable.message}",
              throwable
          )
          bydCode
        }
        .subscribe(
            { bydCode -> notifyResult(method, bydCode) }
        )
  }

  /**
   * Emits CODE_SUCCESS for a successful seek, otherwise the mapped BYD code; thrown errors pass
   * through to the caller's onErrorReturn.
   */
  private fun seekToPlayPosition(
      commandService: ILunaCommandService,
      method: String,
      seekPositionMs: Long
  ): Observable<Int> {
    return commandService.executeAsync(
        LunaCommandKeys.SEEK,
        SeekParams(seekPositionMs)
    ).map { result ->
        if (result.success) {
          BYDVoiceConst.CODE_SUCCESS
        } else {
          val bydCode = mapCommandErrorCodeToBydCode(result.errorCode)
          CubeLogger.e(
              TAG,
              "$method seek failed, commandCode=${result.errorCode}, mappedBydCode=$bydCode, msg=${result.errorMessage}"
          )
          bydCode
        }
      }
  }

  /**
   * Same result mapping as seekToPlayPosition but for the PLAY command, so failures are logged
   * with a "play after seek" message.
   */
  private fun playAfterSeek(
      commandService: ILunaCommandService,
      method: String
  ): Observable<Int> {
    return commandService.executeAsync(LunaCommandKeys.PLAY, EmptyCommandParams)
        .map { result ->
          if (result.success) {
            BYDVoiceConst.CODE_SUCCESS
          } else {
            val bydCode = mapCommandErrorCodeToBydCode(result.errorCode)
            CubeLogger.e(
                TAG,
                "$method play after seek failed, commandCode=${result.errorCode}, mappedBydCode=$bydCode, msg=${result.errorMessage}"
            )
            bydCode
          }
        }
  }

  /*
  * end 调用LunaCommand 发送命令
  * */


  private fun dispatchSeekOffset(method: String, json: String?, forward: Boolean) {
    // Missing, zero or negative "time" values use the 30-second default.
    val seconds = parseJsonInt(json, "time")
      ?.takeIf { it > 0 }
      ?: DEFAULT_SEEK_OFFSET_SECONDS
    val deltaMs = seconds * MILLIS_PER_SECOND
    val currentPositionMs = MediaStateRecorder.currentMediaPlayTime
    val durationMs = MediaStateRecorder.currentMediaDuration
    // Example: at 100000 ms with no time given, forward targets 130000 ms; if the duration is
    // 120000 ms the seek is clamped to 120000.
    val targetMs = if (forward) currentPositionMs + deltaMs else currentPositionMs - deltaMs
    // A duration of zero or less means the length is unknown, so only the lower bound applies;
    // rewinding 20 s from 10000 ms seeks to 0.
    val boundedMs = if (durationMs > 0L) {
      targetMs.coerceIn(0L, durationMs)
    } else {
      targetMs.coerceAtLeast(0L)
    }

    dispatchAsync(
      method = method,
      key = LunaCommandKeys.SEEK,
      params = SeekParams(boundedMs)
    )
  }
  /*
  * start 处理 query 状态数据
  * */
  private fun queryCurrentPattern(): String {
    // The explicit type argument lets null serve as the fallback when the lookup fails or times
    // out.
    val currentMode = queryPlayingPlayerOnPlayerThread<QueueLoopMode?>(null) { controller ->
      controller.currentQueueLoopMode
    }
    return mapPlayModeToPattern(currentMode)
  }

  /**
   * Example: with shuffle available the list is ["CYCLE","RANDOM","LOOP"], otherwise
   * ["CYCLE","LOOP"].
   */
  private fun buildSupportPatterns(): JSONArray {
    // 始终支持单曲/列表循环；仅当队列支持本地随机时才上报“随机”。
    val values = mutableListOf("CYCLE", "LOOP")
    if (canCurrentQueueShuffle()) {
      values.add(RANDOM_PATTERN_INSERT_INDEX, "RANDOM")
    }

    return JSONArray(values)
  }

  /**
   * The live command result is preferred. If it throws, the service is absent, or it is not a
   * PlayStateResult, the recorded state is used, then false.
   */
  private fun isPlaying(): Boolean {
    val service = lunaCommandService
    return (runCatching {
      service?.execute(LunaCommandKeys.QUERY_PLAY_STATE, EmptyCommandParams)
    }.getOrNull() as? PlayStateResult)?.isPlaying ?: MediaStateRecorder.isPlaying
    ?: false
  }

  /**
   * Prefers the live QUERY_CURRENT_SONG result; if it throws, the service is absent or the data is
   * not a NetTrack, the recorded queue item's track is used, and null if it is not a track either.
   */
  private fun queryCurrentTrack(): NetTrack? {
    val service = lunaCommandService
    val trackFromCommand = runCatching {
      service?.execute(LunaCommandKeys.QUERY_CURRENT_SONG, EmptyCommandParams)
    }.getOrNull()?.data as? NetTrack
    if (trackFromCommand != null) {
      return trackFromCommand
    }

    return MediaStateRecorder.currentQueueItem?.asTrackPlayable()?.track
  }
  /*
  * end 处理 query 状态数据
  * */

  private fun isPrivacyAgreementPermitted(): Boolean? {
    // Returns null when the consent check throws, which callers treat as unknown rather than
    // refused.
    return runCatching { CubeUserPrivacy.isPolicyPermitted() }
      .onFailure { CubeLogger.e(TAG, "check privacy agreement state failed", it) }
      .getOrNull()
  }

  private fun isUserAuthorized(): Boolean? {
    // Returns null when the profile service lookup or authorization check throws.
    return runCatching {
      ILunaClient.inst().get(IProfileService::class.java).isAuthorized()
    }.onFailure {
      CubeLogger.e(TAG, "check login state failed", it)
    }.getOrNull()
  }

  /**
   * Returns a failure code to block the action, or null to allow it: refused privacy gives
   * CODE_NOT_AGREE_TERMS, a known logged-out state gives CODE_LOGIN, and unknown states are
   * allowed through.
   */
  private fun resolveLoginSensitiveRequirementFailureCode(): Int? {
    val privacyAgreementPermitted = isPrivacyAgreementPermitted()
    if (privacyAgreementPermitted == false) {
      return BYDVoiceConst.CODE_NOT_AGREE_TERMS
    }
    // 隐私状态未知或已同意时，继续校验登录状态。
    if (privacyAgreementPermitted == null || privacyAgreementPermitted == true) {
      // no-op
    }

    return when (isUserAuthorized()) {
      true -> null
      false -> BYDVoiceConst.CODE_LOGIN
      null -> null
    }
  }

  /**
   * Translates a command error code into a BYD result code using fixed lists; any code not listed
   * becomes CODE_ERROR.
   */
  private fun mapCommandErrorCodeToBydCode(commandCode: Int): Int {
    return when (commandCode) {
      0 -> BYDVoiceConst.CODE_SUCCESS
      4000, 4001, 4002 -> BYDVoiceConst.CODE_VIP
      4003 -> BYDVoiceConst.CODE_PAY
      4004 -> BYDVoiceConst.CODE_NOT_AGREE_TERMS
      9 -> BYDVoiceConst.CODE_USER_AGREEMENT
      8 -> BYDVoiceConst.CODE_LOGIN
      10, 6000 -> BYDVoiceConst.CODE_NETWORK
      13, 5000, 1008, 1009, 5002, 5003, 5004, 5005, 5006, 5 -> BYDVoiceConst.CODE_NO_DATA
      1010, 12, 3 -> BYDVoiceConst.CODE_NOT_SUPPORT
      else -> BYDVoiceConst.CODE_ERROR
    }
  }

  /**
   * Precedence: a currently failing login-sensitive precheck wins, then keywords in the error
   * message, then CODE_ERROR.
   */
  private fun mapCommandThrowableToBydCode(throwable: Throwable, loginSensitive: Boolean): Int {
    if (loginSensitive) {
      resolveLoginSensitiveRequirementFailureCode()?.let { return it }
    }
    return mapErrorMessageToBydCode(throwable.message) ?: BYDVoiceConst.CODE_ERROR
  }

  /**
   * Branches are tested in order and match case-insensitively, so a message containing both
   * "login" and "network" maps to CODE_LOGIN; "Network timeout" maps to CODE_NETWORK.
   */
  private fun mapErrorMessageToBydCode(errorMessage: String?): Int? {
    if (errorMessage.isNullOrBlank()) return null
    return when {
      errorMessage.contains("未登录", ignoreCase = true) ||
          errorMessage.contains("login", ignoreCase = true) -> BYDVoiceConst.CODE_LOGIN

      errorMessage.contains("隐私", ignoreCase = true) ||
          errorMessage.contains("privacy", ignoreCase = true) -> BYDVoiceConst.CODE_NOT_AGREE_TERMS

      errorMessage.contains("授权", ignoreCase = true) ||
          errorMessage.contains("unauthor", ignoreCase = true) -> BYDVoiceConst.CODE_USER_AGREEMENT

      errorMessage.contains("网络", ignoreCase = true) ||
          errorMessage.contains("network", ignoreCase = true) ||
          errorMessage.contains("timeout", ignoreCase = true) ||
          errorMessage.contains("超时", ignoreCase = true) -> BYDVoiceConst.CODE_NETWORK

      else -> null
    }
  }

  /*
  * start 进行json解析
  * */
   private fun parseJsonObject(json: String?): JSONObject? {
    // A null or blank body gives an empty object rather than null, so key lookups simply find
    // nothing; only malformed JSON returns null after logging.
    if (json.isNullOrBlank()) return JSONObject()
    return runCatching { JSONObject(json) }
        .onFailure { ex -> CubeLogger.e(TAG, "parse json failed: $json", ex) }
        .getOrNull()
  }

   private fun parseJsonInt(json: String?, key: String): Int? {
    val obj = parseJsonObject(json) ?: return null
    if (!obj.has(key)) return null
    // org.json's optInt converts numeric strings such as "15" and returns 0 for values it cannot
    // convert.
    return obj.optInt(key)
  }

   private fun parseJsonString(json: String?, key: String): String? {
    val obj = parseJsonObject(json) ?: return null
    if (!obj.has(key)) return null
    // A blank string value is treated as absent.
    return obj.optString(key).takeIf { it.isNotBlank() }
  }

   private fun parseJsonStringValue(json: String?, key: String): String? {
    val obj = parseJsonObject(json) ?: return null
    if (!obj.has(key)) return null

    // An array yields its first non-blank element, a string itself if non-blank, and other values
    // their string form, so {"pattern":1} gives "1".
    val value = obj.opt(key)
    return when (value) {
      is JSONArray -> {
        (0 until value.length()).mapNotNull { index ->
          value.optString(index).takeIf { it.isNotBlank() }
        }.firstOrNull()
      }
      is String -> value.takeIf { it.isNotBlank() }
      else -> obj.optString(key).takeIf { it.isNotBlank() }
    }
  }

   /**
    * Keys are tried in order and the first non-blank value wins; each attempt parses the JSON
    * again.
    */
   private fun parseJsonStringAny(json: String?, vararg keys: String): String? {
    keys.forEach { key ->
      parseJsonStringValue(json, key)?.let { return it }
    }
    return null
  }

   /**
    * Lookup order is "playList", then "mySongList", then "name"; blank values fall through to the
    * next key.
    */
   private fun extractPlaylistName(json: String?): String? {
    return parseJsonStringValue(json, "playList")
      ?: parseJsonStringValue(json, "mySongList")
      ?: parseJsonStringValue(json, "name")
  }

  /**
   * Joins trimmed non-empty artist names with "/", so artists "A" and " B " give "A/B"; no artist
   * list gives an empty string.
   */
  private fun buildArtistName(track: NetTrack?): String {
    val artistInfo = track?.relatedInfo?.artists ?: return ""
    return artistInfo
      .mapNotNull { artist ->
        artist?.name?.trim()?.takeIf { it.isNotEmpty() }
      }
      .joinToString("/")
  }

   /**
    * Returns an empty string for malformed JSON or an object with no usable values; parts are
    * joined with single spaces.
    */
   private fun extractAllJsonValuesKeyword(json: String?): String {
    val obj = parseJsonObject(json) ?: return ""
    val parts = mutableListOf<String>()
    val keys = obj.keys()
    while (keys.hasNext()) {
      val key = keys.next()
      collectJsonValueParts(obj.opt(key), parts)
    }
    return parts.joinToString(" ")
  }
  /*
  * end 进行json解析
  * */

  /*
  * start  转化播放模式的映射
  * */
  private fun mapPatternToPlayMode(pattern: String?): SwitchPlayModeParams.PlayMode {
    // Example: " random " becomes "RANDOM" and maps to SHUFFLE; null, unknown text and the list
    // aliases all map to LIST_LOOP.
    return when (pattern?.trim()?.uppercase(Locale.ROOT)) {
      in SINGLE_LOOP_PATTERN_ALIASES -> SwitchPlayModeParams.PlayMode.SINGLE_LOOP
      in SHUFFLE_PATTERN_ALIASES -> SwitchPlayModeParams.PlayMode.SHUFFLE
      else -> SwitchPlayModeParams.PlayMode.LIST_LOOP
    }
  }

  /**
   * Accepts several representations of a mode; within this file it receives a QueueLoopMode or
   * null, and null maps to "LOOP".
   */
  private fun mapPlayModeToPattern(mode: Any?): String {
    CubeLogger.i(TAG, "map play mode to pattern, mode=$mode, type=${mode?.javaClass?.name}")
    return when (mode) {
      is SwitchPlayModeParams.PlayMode -> when (mode) {
        SwitchPlayModeParams.PlayMode.SINGLE_LOOP -> "CYCLE"
        SwitchPlayModeParams.PlayMode.SHUFFLE -> "RANDOM"
        else -> "LOOP"
      }

      is QueueLoopMode -> when (mode) {
        QueueLoopMode.SINGLE -> "CYCLE"
        QueueLoopMode.SHUFFLE -> "RANDOM"
        QueueLoopMode.LIST -> "LOOP"
      }

      is Number -> when (mode.toInt()) {
        SINGLE_LOOP_PLAY_MODE_CODE -> "CYCLE"
        SHUFFLE_PLAY_MODE_CODE -> "RANDOM"
        else -> "LOOP"
      }

      is String -> when (mode.trim().uppercase(Locale.ROOT)) {
        in SINGLE_LOOP_PATTERN_ALIASES -> "CYCLE"
        in SHUFFLE_PATTERN_ALIASES -> "RANDOM"
        in LIST_LOOP_PATTERN_ALIASES -> "LOOP"
        else -> "LOOP"
      }

      else -> "LOOP"
    }
  }

  /*
  * end  转化播放模式的映射
  * */

   //=========================播放推荐的处理逻辑开始========================//
  private fun playRecommend(): Boolean {
    // Success means only that getting the MAIN controller and calling runInPlayerThread did not
    // throw; it does not confirm that playNext started playback.
    return runCatching {
      val controller = LunaPlayer.getOrBuildPlayerController(DefaultPlayerType.MAIN, true)
      controller.runInPlayerThread {
        it.playNext(PlayReason.Player)
      }
    }.onFailure { throwable ->
      CubeLogger.e(TAG, "play recommend failed", throwable)
    }.isSuccess
  }
  //=========================播放推荐的处理逻辑结束========================//

  private fun notifyResult(action: String, code: Int, data: Any? = null) {
    // Only non-success codes are logged, with a readable reason; none of the shown callers pass
    // data.
    if (code != BYDVoiceConst.CODE_SUCCESS) {
      CubeLogger.w(
        TAG,
        "$action notify result failed, bydCode=$code, reason=${describeBydResultCode(code)}, msg=${data ?: ""}"
      )
    }
    notifyRawResult(BYDJsonUtil.buildResponse(action, code, data))
  }

   private fun notifyRawResult(response: String) {
    // Reads the volatile field once, so a concurrent setCallback(null) cannot clear it between the
    // null check and the call.
    val cb = callback
    if (cb == null) {
      CubeLogger.w(TAG, "callback is null, drop result: $response")
      return
    }
    // Exceptions thrown by the callback are logged and not propagated back to the request
    // handlers.
    runCatching {
      cb.onResult(getMediaApp(), response)
    }.onFailure { throwable ->
      CubeLogger.e(TAG, "notify result failed", throwable)
    }
  }

   /**
    * Failures to show the toast are logged and do not affect the result code sent for the request.
    */
   private fun showToast(message: String) {
    runCatching {
      PlatformLoader.platform.toastManager.show(
        message,
        CubeContext.application
      )
    }.onFailure { throwable ->
      CubeLogger.e(TAG, "show toast failed, message=$message", throwable)
    }
  }

  private fun getMediaApp(): String {
    // Uses the running application's package name, or the fallback constant if the application
    // context is unavailable.
    return runCatching { CubeContext.application.packageName }
      .getOrDefault(FALLBACK_MEDIA_APP)
  }

  /*
  * start 获取当前播放器在player thread查询结果
  * */
  private fun <T> queryPlayingPlayerOnPlayerThread(
    fallback: T,
    timeoutMs: Long = PLAYER_THREAD_QUERY_TIMEOUT_MS,
    block: (IPlayerController) -> T
  ): T {
    // Blocks the calling thread for at most timeoutMs while the block runs on the player thread;
    // the fallback is returned on timeout, on a dispatch failure or if the block throws.
    return runBlocking {
      withTimeoutOrNull(timeoutMs) {
        suspendCancellableCoroutine { continuation ->
          runCatching {
            LunaPlayer.getPlayingPlayer().runInPlayerThread { controller ->
              val result = runCatching {
                block(controller)
              }.onFailure { throwable ->
                CubeLogger.e(TAG, "query playing player in player thread failed", throwable)
              }.getOrElse {
                fallback
              }
              // The isActive checks skip resuming a continuation that the timeout has already
              // cancelled, so a late player-thread result is discarded.
              if (continuation.isActive) {
                continuation.resume(result)
              }
            }
          }.onFailure { throwable ->
            CubeLogger.e(TAG, "dispatch query to player thread failed", throwable)
            if (continuation.isActive) {
              continuation.resume(fallback)
            }
          }
        }
      } ?: fallback.also {
        CubeLogger.w(TAG, "query playing player in player thread timeout")
      }
    }
  }
}
/*
* end 获取当前播放器在player thread查询结果
* */
