/*
 * Reports each voice command's handling result as an integer code.
 */
package com.talrabex.music.car.adaption.common

interface VoiceResultHandler {
  /**
   * 语音指令处理结果回调
   */
  fun onResult(command: String, result: Int)
}
