/*
 * Receives voice commands as a command string and parameter string.
 */
package com.talrabex.music.car.adaption.common

interface VoiceCallback {
  /**
   * 语音指令，只支持播放，自定义行为必须整个模块自行实现
   */
  fun onExecute(command: String, param: String)
}
