/*
 * Stores the device id, install id, user id and event reporter passed to inject, returns them
 * through the getters and forwards events to the reporter. inject ignores an empty device id.
 * Otherwise it writes the other fields before the volatile device id and then dispatches the
 * queued init callbacks, so a reader that sees a nonempty device id through isInit also sees the
 * other values.
 */
package com.talrabex.music.service.core.applog

import com.talrabex.music.car.service.api.applog.AppLogInitSuccessCallback
import com.talrabex.music.car.service.api.applog.CubeAppLogService
import org.json.JSONObject

/**
 * App日志接口实现类
 */
internal class CubeAppLogServiceImpl : CubeAppLogService {

    companion object {
        const val TAG = "ApplogServiceImpl"
    }


    @Volatile
    private var todDid: String? = null
    private var todIid: String? = null
    private var currentUserId: String? = null
    private var reporter: ((key: String, args: JSONObject) -> Unit)? = null


    override fun getDeviceId() = todDid.orEmpty()

    override fun getInstallId(): String = todIid.orEmpty()

    override fun getUserId() = currentUserId.orEmpty()

    override fun inject(
        todDid: String,
        iid: String,
        userId: String,
        reporter: (key: String, args: JSONObject) -> Unit
    ) {
        if (todDid.isNotEmpty()) {
            todIid = iid
            currentUserId = userId
            this.reporter = reporter
            this.todDid = todDid
            AppLogCallbackManager.dispatchInitSuccess()
        }
    }

    override fun reportEvent(eventName: String, obj: JSONObject) {
        // Events reported before a successful inject are dropped without error.
        reporter?.invoke(eventName, obj)
    }

    override fun registerInitSuccessCallback(callback: AppLogInitSuccessCallback) {
        AppLogCallbackManager.registerInitSuccessCallback(callback)
    }
}
