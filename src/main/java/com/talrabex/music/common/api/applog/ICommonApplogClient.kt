/*
 * Contract for an app-log client that takes a config, account changes, named events and logs, and
 * exposes the device id and install id both as plain strings and as Observables. The callback
 * registered through registerDataCallback receives the device id together with the experiment and
 * header strings.
 */
package com.talrabex.music.common.api.applog

import com.talrabex.music.common.api.base.ICommonClient
import com.talrabex.music.open.sdk.api.config.LunaApplogConfig
import io.reactivex.Observable
import org.json.JSONObject

interface ICommonApplogClient : ICommonClient {
    fun reportEvent(eventName: String, param: JSONObject?)

    fun setConfig(config: LunaApplogConfig)

    fun registerDataCallback(callback: CommonApplogDataCallback)

    fun onAccountChange(bean: AppLogAccountInfo)

    fun reportLog(logName: String, message: JSONObject)

    fun getDeviceIdObservable(): Observable<String>

    fun installIdObservable(): Observable<String>

    fun getDeviceId(): String

    fun installId(): String
}
