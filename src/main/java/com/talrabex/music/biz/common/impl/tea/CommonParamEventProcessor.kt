/*
 * Stamps every outgoing analytics event with shared fields: app and device identifiers, background
 * state, network speed and type, network availability, and Dolby decode support. Both entry
 * points, one for typed events and one for raw JSON, ignore the origin event and context. Each
 * writes the same fields into the result JSON in place.
 */
package com.talrabex.music.biz.common.impl.tea

import com.talrabex.music.biz.common.api.getCommonService
import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.arch.lifecycle.ActivityMonitor
import com.talrabex.music.common.arch.net.NetworkManager
import com.talrabex.music.common.arch.tea.logger.IEventProcessor
import com.talrabex.music.common.arch.util.MediaCodecSupportChecker
import com.talrabex.music.common.arch.util.toInt
import com.talrabex.music.common.idl.tea.BaseEvent
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.tea.NetType
import com.talrabex.player.api.util.NetworkSpeedManager
import org.json.JSONObject

object CommonParamEventProcessor : IEventProcessor {

    private fun fillCommonParam(resultEvent: JSONObject) {
        // JSONObject.put replaces any value already stored under the same key, so these fields
        // override anything set earlier.
        HostContext.appInfo.appId.let {
            resultEvent.put("host_app_id", it)
        }
        HostContext.deviceInfo.deviceUniqueId.let {
            resultEvent.put("vehicle_id", it)
        }
        HostContext.deviceInfo.deviceType.let {
            resultEvent.put("vehicle_type", it)
        }
        // When the common service is missing, the value is null, and org.json put with null
        // removes the key instead of storing it.
        resultEvent.put("tob_did", getCommonService()?.deviceId)

        resultEvent.put("is_background", ActivityMonitor.isInBg().toInt())

        // The speed is requested in the KB unit and then stored as an int.
        resultEvent.put("internet_speed", NetworkSpeedManager.getSpeed(NetworkSpeedManager.SpeedUnit.KB).toInt())

        // Only two types are reported: WIFI when Wi-Fi is connected, otherwise OTHERS. Cellular
        // and offline both map to OTHERS, so is_network_available is what tells them apart.
        resultEvent.put("net_type", if (NetworkManager.isWifiConnected()) NetType.WIFI.value else NetType.OTHERS.value)

        resultEvent.put("is_network_available", NetworkManager.isNetworkAvailable().toInt())

        resultEvent.put("support_dolby_decode", MediaCodecSupportChecker.supportsDolbyDecode().toInt())
    }

    override fun onProcessEvent(
        eventName: String,
        resultEvent: JSONObject,
        originEvent: BaseEvent,
        eventContext: EventContext
    ) {
        fillCommonParam(resultEvent)
    }

    override fun onProcessEvent(eventName: String, resultEvent: JSONObject, originEvent: JSONObject, eventContext: EventContext) {
        fillCommonParam(resultEvent)
    }
}
