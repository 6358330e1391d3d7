/*
 * Gives Java and Kotlin callers static access to the app log service: ids, injection, init state,
 * init callbacks and event reporting. isInit counts a nonempty device id as initialized, which is
 * the same condition under which inject stores its values and fires the callbacks. Both report2
 * forms build or default a JSONObject, pass it to reportEvent and catch any exception.
 */
package com.talrabex.music.service.core.applog

import com.talrabex.music.car.service.api.CubeServiceManager
import com.talrabex.music.car.service.api.applog.AppLogInitSuccessCallback
import com.talrabex.music.car.service.api.applog.CubeAppLogService
import org.json.JSONException
import org.json.JSONObject

/**
 * App日志实现类
 */
object CubeAppLogger {

    /**
     * Looked up once, when this object is first used.
     */
    private val appLogService = CubeServiceManager.getService(CubeAppLogService::class.java)
    private const val TAG = "CubeAppLog"

    /**
     * 设备id
     */
    @JvmStatic
    fun deviceId(): String = appLogService.getDeviceId()

    /**
     * 当前用户id
     */
    @JvmStatic
    val userId: String
        get() = appLogService.getUserId()

    /**
     * 注入AppLog信息及上报器
     */
    @JvmStatic
    fun inject(
        todDid: String,
        iid: String,
        userId: String,
        reporter: (key: String, args: JSONObject) -> Unit,
    ) = appLogService.inject(todDid, iid, userId, reporter)

    /**
     * 安装id
     */
    @JvmStatic
    fun installId(): String {
        return appLogService.getInstallId()
    }

    /**
     * appLog是否初始化
     */
    @JvmStatic
    fun isInit() = appLogService.getDeviceId().isNotEmpty()

    /**
     * 注册AppLog初始化成功回调,如果已经初始化则直接走回调
     * 注意：回调只能使用一次，不支持多次回调
     */
    @JvmStatic
    fun registerInitSuccessCallback(callback: AppLogInitSuccessCallback) =
        appLogService.registerInitSuccessCallback(callback)

    /**
     * 埋点
     */
    @JvmStatic
    fun report2(
        key: String,
        block: ThrowingConsumer<JSONObject, JSONException>,
    ) {
        // A fresh object for each event, so blocks never share state.
        val obj = JSONObject()
        try {
            // The block fills obj, and if it throws, the event is not reported at all.
            block.accept(obj)
            appLogService.reportEvent(key, obj)
        } catch (exp: Exception) {
            // Exceptions from the block or from the reporter are printed and swallowed, never
            // thrown to the caller.
            exp.printStackTrace()
        }
    }

    /**
     * A null obj is reported as an empty event. Any exception from reporting is printed and
     * swallowed, never thrown to the caller.
     */
    @JvmStatic
    fun report2(key: String, obj: JSONObject?) {
        try {
            appLogService.reportEvent(key, obj ?: JSONObject())
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }
}
