/*
 * Debounces head-unit media key codes and runs the action mapped to each accepted code. register
 * sets an optional interceptor and default transport actions; addCustomKeyEvent replaces entries,
 * so call order decides which action wins.
 */
package com.talrabex.music.car.adaption.common

import android.support.v4.media.session.MediaControllerCompat
import android.view.KeyEvent
import com.talrabex.music.car.adaption.gateway.south.AdaptionLogger
import com.talrabex.music.car.adaption.gateway.south.AdaptionPlatformConfig
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.remotecontrol.IRemoteControlAdapter

/**
 * 中控按键注册及回调
 *
 */
object MediaKeyHandler {
  const val TAG = "MediaKeyHandler"

  /**
   * Returning true drops the key; the default drops nothing.
   */
  private var interceptor: () -> Boolean = {
    false
  }

  private val ignoreAudioFocus: Boolean
    get() = !AdaptionPlatformConfig.enableMediaKeyAudioFocus()

  /**
   * Looked up on every use, so actions reach whichever player is playing then; any null link makes
   * the action a no-op.
   */
  private val activeController: MediaControllerCompat.TransportControls?
    get() {
      return LunaPlayer.getPlayingPlayer().getService(IRemoteControlAdapter::class.java)
        ?.session?.controller?.transportControls
    }

  private val keyActionMap: MutableMap<Int, () -> Unit> by lazy {
    mutableMapOf()
  }

  private var lastEventReceivedTime: Long = 0

  /**
   * 添加自定义按键
   */
  fun addCustomKeyEvent(keyCode: Int, action: () -> Unit) {
    keyActionMap[keyCode] = action
  }

  /**
   * 处理按键事件
   */
  fun onKeyEvent(keyCode: Int) {
    // A timestamp, not an event: with the 500 ms window, keys at 1000, 1300 and 1600 ms run, skip,
    // run.
    val event = System.currentTimeMillis()
    //避免多个事件同时回调
    if (event - lastEventReceivedTime > MIN_EVENT_TIME_INTERVAL) {
      // Updated before the interceptor runs, so intercepted keys also start a new window.
      lastEventReceivedTime = event
      if (interceptor()) {
        return
      }
      AdaptionLogger.d(
        TAG,
        "keyEvent code = $keyCode"
      )
      when (keyCode) {
        else -> {
          keyActionMap.get(keyCode)?.invoke()
        }
      }
    }
  }

  /**
   *  @param interceptor 拦截逻辑
   */
  fun register(interceptor: (() -> Boolean)?) {
    // A null interceptor keeps the current one.
    interceptor?.run {
      MediaKeyHandler.interceptor = this
    }
    keyActionMap.run {
      put(KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
        activeController?.skipToPrevious()
      }
      put(KeyEvent.KEYCODE_MEDIA_NEXT) {
        activeController?.skipToNext()
      }
      put(KeyEvent.KEYCODE_MEDIA_PLAY) {
        activeController?.play()
      }
      put(KeyEvent.KEYCODE_MEDIA_PAUSE) {
        activeController?.pause()
      }
      // 播放/暂停键不做处理
      put(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
      }
    }
  }

  private const val MIN_EVENT_TIME_INTERVAL = 500L
}
