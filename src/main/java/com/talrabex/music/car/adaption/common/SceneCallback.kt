/*
 * Receives car scene events as an event string plus data string.
 */
package com.talrabex.music.car.adaption.common

/**
 * 车机场景相关适配回调
 *
 */
interface SceneCallback {
  fun onEventChange(event: String, data: String)
}
