package com.talrabex.music.car.adaption.common

/**
 * Each code is a distinct Int, so any new code needs an unused number.
 */
object VoiceResult {
  // 成功
  const val SUCCESS = 0
  // 失败
  const val FAILED = 1
  // 当前播放空闲
  const val NO_RESPONSE = 2
  // 当前未登陆
  const val NOT_LOGIN_IN = 3
  // 不支持，如播放指定收藏歌单专辑
  const val NOT_SUPPORT = 4
  // 网络异常
  const val NETWORK_INVALID = 5
  // 当前已最高音量
  const val ALREADY_HIGHEST = 6
  // 当前已最小音量
  const val ALREADY_LOWEST = 7
  // 结果为空
  const val RESULT_EMPTY = 8
}
