/*
 * Callback that receives the device id, experiment and header strings together.
 */
package com.talrabex.music.common.api.applog

interface CommonApplogDataCallback {
  /**
   * 获取到数据信息：包括deviceId 与experiment与header
   */
  fun onReceive(deviceId: String, experiment: String, header: String)
}
