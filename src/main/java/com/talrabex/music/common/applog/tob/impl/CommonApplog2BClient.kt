/*
 * Bridges the host's event reporting to the AppLog SDK and keeps DeviceManager's stored ids in
 * line with the ids AppLog reports. setConfig must run before init, because init and every report
 * read the lateinit config. Events reported while no device id exists are queued in cacheReport.
 * Each id notification from AppLog goes through maybeCallbackIdReceive, which copies changed
 * AppLog ids into DeviceManager and, once both ids are present, replays the queue and notifies the
 * registered callbacks. Account changes are forwarded as a user unique id and a filtered user
 * profile.
 */
package com.talrabex.music.common.applog.tob.impl

import applog.AppLogDataObserver
import applog.AppLogInitConfig
import com.bytedance.applog.AppLog
import com.talrabex.music.common.api.applog.AppLogAccountInfo
import com.talrabex.music.common.api.applog.CommonApplogDataCallback
import com.talrabex.music.common.api.applog.ICommonApplogClient
import com.talrabex.music.common.api.base.getAllSingleton
import com.talrabex.music.common.api.metasec.ICommonMetaSecClient
import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.arch.ext.getString
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.util.json.JSONUtil
import com.talrabex.music.common.arch.util.json.toJson
import com.talrabex.music.open.sdk.api.config.LunaApplogConfig
import com.talrabex.music.open.sdk.api.main.ILunaDepend
import io.reactivex.Observable
import org.json.JSONObject
import java.util.Collections

class CommonApplog2BClient : ICommonApplogClient {
    /**
     * Reading this before setConfig throws UninitializedPropertyAccessException, so setConfig must
     * come before init and reportEvent.
     */
    private lateinit var mConfig: LunaApplogConfig
    private val mCallback = CompositeCommonApplogDataCallback()
    private val mLogger by lazy { HostLogger("LunaSdk", "CommonApplog2BClient") }
    /**
     * Holds sends for events reported before a device id existed. Both queuing and replay lock
     * this list, so an event is either queued before the replay or sees the new id and sends
     * directly.
     */
    private val cacheReport = Collections.synchronizedList(mutableListOf<Runnable>())

    /**
     * Writes the common params into the caller's own JSON object, invoking each value lambda at
     * send time, and a null object gets no params. For a queued event the lambdas run when the
     * queue is replayed, not when the event was reported.
     */
    private fun addCommonParams(jsonObject: JSONObject?) {
        jsonObject?.let {
            mConfig.commonParams?.forEach { entry ->
                jsonObject.put(
                    entry.key,
                    entry.value.invoke()
                )
            }
        }
    }

    override fun getDeviceId(): String {
        return DeviceManager.deviceId
    }

    override fun getDeviceIdObservable(): Observable<String> {
        return DeviceManager.deviceIdObservable
    }

    override fun init(depend: ILunaDepend) {
        var appId = "753999"
        // Loads the persisted ids first, so the check at the end of init can compare AppLog's ids
        // with the stored ones.
        DeviceManager.init()
        val initConfig = AppLogInitConfig(appId, HostContext.appInfo.channel.channel)
        initConfig.setAutoTrackEnabled(false)
        initConfig.setEncryptEnabled(true)
        initConfig.setImeiEnabled(false)
        initConfig.setMacEnabled(false)
        AppLog.setLogEnabled(true)
        AppLog.init(depend.getAppInfo().mContext, initConfig)
        AppLog.addDataObserver(mDeviceDataObserver)
        val map = HashMap<String, Any>()
        // Header values are invoked once here, so later changes in what the lambdas return never
        // reach this header map.
        mConfig.headerInfo?.forEach { entry ->
            map[entry.key] = entry.value.invoke()
        }
        AppLog.setHeaderInfo(map)
        // Unlike the header, extra params are invoked inside the provider, so each call of the
        // provider reads fresh values.
        AppLog.setParamsProvider {
            val resultMap = HashMap<String, String>()
            mConfig.extraParams?.forEach { entry ->
                resultMap[entry.key] = entry.value.invoke()
            }
            resultMap
        }
        AppLog.setDebugMode(HostContext.appInfo.isDebug)
        AppLog.setHeader(JSONObject())
        AppLog.start()
        // Picks up ids already available at start, such as both ids persisted by an earlier run,
        // without waiting for an observer callback. In that case the queue is flushed and the
        // callbacks fire right here.
        maybeCallbackIdReceive(false)
    }

    override fun installId(): String {
        return DeviceManager.installId
    }

    override fun installIdObservable(): Observable<String> {
        return DeviceManager.installIdObservable
    }

    override fun onAccountChange(info: AppLogAccountInfo) {
        if (info.isLogin) {
            AppLog.setUserUniqueId(info.userUniqueId)
            // Keeps only fields whose string form is non-blank but copies the original typed
            // value. For example, a field holding "" or "  " is dropped, while one holding 5 is
            // kept as the number 5.
            val infoJsonJo = JSONUtil.fromJson(info.toJson())
            val newUserProfile = JSONObject()
            val iterator = infoJsonJo.keys()
            while (iterator.hasNext()) {
                val next = iterator.next()
                val getString = infoJsonJo.optString(next)
                if (getString.isNotBlank()) {
                    newUserProfile.put(next, infoJsonJo.get(next))
                }
            }
            AppLog.setUserInfo(newUserProfile)
        } else {
            // On logout only the unique id is cleared; the user info set at login is not reset
            // here.
            AppLog.setUserUniqueId(null)
        }
    }

    override fun registerDataCallback(callback: CommonApplogDataCallback) {
        mCallback.register(callback)
    }

    override fun reportEvent(eventName: String, jsonObject: JSONObject?) {
        val send = Runnable {
            addCommonParams(jsonObject)
            AppLog.onEventV3(eventName, jsonObject)
        }
        // Only the device id gates sending, so events go out even while the install id is still
        // empty.
        if (getDeviceId().isNotEmpty()) {
            mLogger.i { "report event eventName: $eventName; params: ${if (HostContext.appInfo.isDebug) "$jsonObject" else ""}" }
            send.run()
        } else {
            // Rechecks under the lock because maybeCallbackIdReceive may have set the id and
            // flushed the queue since the first check. Without this check, the event could be
            // queued after that flush and wait for a later one.
            synchronized(cacheReport) {
                if (getDeviceId().isNotEmpty()) {
                    send.run()
                } else {
                    mLogger.i { "cache event eventName: $eventName; params: ${if (HostContext.appInfo.isDebug) "$jsonObject" else ""}" }
                    cacheReport.add(send)
                }
            }
        }
    }

    override fun reportLog(type: String, params: JSONObject) {
        // Misc logs skip both the common params and the device-id queue and go straight to AppLog.
        AppLog.onMiscEvent(type, params)
    }

    override fun setConfig(config: LunaApplogConfig) {
        mConfig = config
    }

    /**
     * fromServer changes only the log text. A blank AppLog id never overwrites the local one and
     * an equal id is not rewritten, so DeviceManager persists and publishes only real changes. For
     * example, local did "" with AppLog did "d1" updates to "d1".
     */
    private fun maybeCallbackIdReceive(fromServer: Boolean) {
        val applogDid = AppLog.getDid()
        val applogIid = AppLog.getIid()

        if (applogDid.isNotBlank() && (applogDid != DeviceManager.deviceId)) {
            mLogger.i { "adjust local did to applog ${fromServer.getString("server", "local")} did" }
            DeviceManager.updateDeviceId(applogDid)
        }

        if (applogIid.isNotBlank() && (applogIid != DeviceManager.installId)) {
            mLogger.i { "adjust local iid to applog ${fromServer.getString("server", "local")} iid" }
            DeviceManager.updateInstallId(applogIid)
        }

        // True on every call once both ids are non-blank, so callbacks can hear the same ids more
        // than once, for example at init and again on onRemoteIdGet.
        if (DeviceManager.isIdLoaded()) {
            mLogger.i { "all id is loaded!!!" }
            // Events reported before the device id existed are sent now, in report order.
            synchronized(cacheReport) {
                // Queued sends run while the lock is held, so a concurrent reportEvent waits and
                // then finds the device id set.
                cacheReport.forEach { it.run() }
                cacheReport.clear()
            }
            mCallback.onReceive(
                    DeviceManager.deviceId,
                    DeviceManager.deviceId,
                    DeviceManager.installId
            )
        }
    }

    /**
     * Registered in init. Only the two id callbacks act, and both lead into
     * maybeCallbackIdReceive, with fromServer true only for the remote id fetch.
     */
    private val mDeviceDataObserver = object : AppLogDataObserver {
        override fun onAbVidsChange(vids: String, extVids: String) {

        }

        override fun onRemoteIdGet(changed: Boolean, oldDid: String?, newDid: String, oldIid: String, newIid: String, oldSsid: String, newSsid: String) {
            maybeCallbackIdReceive(true)
        }

        // The new ids reach the ICommonMetaSecClient, if one is registered, before DeviceManager
        // is updated.
        override fun onIdLoaded(newDid: String, newIid: String, ssid: String) {
            (getAllSingleton().get(ICommonMetaSecClient::class.java) as? ICommonMetaSecClient)?.onIdLoaded(newDid, newIid)
            maybeCallbackIdReceive(false)
        }

        override fun onRemoteAbConfigGet(changed: Boolean, abConfig: JSONObject) {
        }

        override fun onRemoteConfigGet(changed: Boolean, config: JSONObject?) {
        }
    }
}
