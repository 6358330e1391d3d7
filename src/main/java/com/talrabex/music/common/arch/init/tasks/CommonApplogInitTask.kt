/*
 * Startup task "ApplogInitTask". It configures and starts the applog client looked up in
 * getAllSingleton, after LoggerInitTask and KevaInitTask have completed. Its LunaApplogConfig
 * combines the host applog settings with extra header entries, each given as a lambda. The task
 * completes only when the client reports device ids, so tasks that depend on it wait for that
 * report.
 */
package com.talrabex.music.common.arch.init.tasks

import android.content.Context
import android.os.Build
import com.talrabex.music.common.api.applog.CommonApplogDataCallback
import com.talrabex.music.common.api.applog.ICommonApplogClient
import com.talrabex.music.common.api.base.getAllSingleton
import com.talrabex.music.common.api.init.BaseLunaInitTask
import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.open.sdk.api.config.LunaApplogConfig
import io.reactivex.Completable

class CommonApplogInitTask : BaseLunaInitTask("ApplogInitTask") {

    private fun getAppLogConfig(): LunaApplogConfig {
        return LunaApplogConfig.Builder()
            .headerInfo(getHeaderInfo())
            .extraParams(getExtraParams())
            .commonParams(getCommonParams())
            .build()
    }

    private fun getCommonParams(): HashMap<String, () -> String> {
        // A null host map becomes an empty one.
        return HostContext.applogConfig.commonParams ?: HashMap()
    }

    private fun getExtraParams(): HashMap<String, () -> String> {
        return HostContext.applogConfig.extraParams ?: HashMap()
    }

    private fun getHeaderInfo(): HashMap<String, () -> Any> {
        // The keys below overwrite any host entry with the same name.
        val headerInfo = HostContext.applogConfig.headerInfo ?: HashMap()
        headerInfo["car_brand"] = { Build.BRAND }
        headerInfo["car_model"] = { Build.MODEL }
        headerInfo["real_app_id"] = { HostContext.appInfo.appId }
        headerInfo["luna_client_key"] = { HostContext.appInfo.clientKey }
        headerInfo["app_channel_cn"] = { HostContext.appInfo.channel.chineseName }
        headerInfo["device_model"] = { HostContext.appInfo.deviceName }
        headerInfo["luna_sdk_version_code"] = { "101028" }
        headerInfo["luna_sdk_version_name"] = { "1.1.28" }
        return headerInfo
    }

    // Completes once the applog client reports its device ids.
    override fun executeActually(context: Context): Completable {
        // The callback is registered before setConfig and init, so a report raised during init
        // still reaches this emitter. If no client is registered, every cast yields null, nothing
        // runs, and the Completable never completes.
        return Completable.create { emitter ->
            (getAllSingleton()[ICommonApplogClient::class.java] as? ICommonApplogClient)?.registerDataCallback(object : CommonApplogDataCallback {
                // The ids themselves are ignored; only the arrival of the report counts.
                override fun onReceive(did: String, tobDid: String, iid: String) {
                    emitter.onComplete()
                }
            })
            (getAllSingleton()[ICommonApplogClient::class.java] as? ICommonApplogClient)?.setConfig(getAppLogConfig())
            (getAllSingleton()[ICommonApplogClient::class.java] as? ICommonApplogClient)?.init(HostContext)
        }
    }

    /**
     * These names must match the taskName of registered tasks, or this task never becomes
     * executable.
     */
    override fun getDependence(): List<String> = listOf("LoggerInitTask", "KevaInitTask")
    /**
     * Returning false means the manager subscribes this task on the io scheduler.
     */
    override fun runInMainThread(): Boolean {
        return false
    }

}
