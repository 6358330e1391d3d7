/*
 * Defines the app-log service: callers configure it through inject, then read user, device and
 * install ids and report named events with JSON parameters.
 */
package com.talrabex.music.car.service.api.applog

import org.json.JSONObject

import bdpservice.BdpService

/**
 * Extends BdpService; callers register AppLogInitSuccessCallback instances here to receive the
 * initialization-success signal.
 */
interface CubeAppLogService : BdpService {
    /**
     * 初始化
     */
    fun inject(
        appId: String,
        channel: String,
        aid: String,
        listener: (String, JSONObject) -> Unit
    )

    /**
     * 注册初始化成功回调函数
     */
    fun registerInitSuccessCallback(callback: AppLogInitSuccessCallback)

    /**
     * 获取用户ID
     */
    fun getUserId(): String

    /**
     * 获取DeviceId
     */
    fun getDeviceId(): String

    /**
     * 获取InstallId
     */
    fun getInstallId(): String

    /**
     * 事件上报
     */
    fun reportEvent(eventName: String, eventParams: JSONObject)
}
