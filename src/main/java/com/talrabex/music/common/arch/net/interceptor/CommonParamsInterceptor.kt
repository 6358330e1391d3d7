/*
 * Rewrites every outgoing OkHttp request with shared query parameters and headers, then passes it
 * down the chain. intercept first rebuilds the URL with app, SDK, device and device-state
 * parameters, and copies the body bytes. It then layers on common headers, environment headers,
 * debug time-mock headers and finally signature headers computed from the rebuilt URL and those
 * bytes. Each request reads its values fresh from global context objects, except the logger and
 * user agent, which are built lazily once.
 */
package com.talrabex.music.common.arch.net.interceptor

import android.os.Build
import com.talrabex.music.common.api.applog.ICommonApplogClient
import com.talrabex.music.common.api.base.getAllSingleton
import com.talrabex.music.common.api.metasec.ICommonMetaSecClient
import com.talrabex.music.common.arch.config.PPEConfig
import com.talrabex.music.common.arch.config.time.TimeMode
import com.talrabex.music.common.arch.config.time.TimeModeConfig
import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.arch.context.LunaSDKContext
import com.talrabex.music.common.arch.ext.getString
import com.talrabex.music.common.arch.lifecycle.ActivityMonitor
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.net.NetworkManager
import com.talrabex.music.common.arch.net.ServerTimeSynchronizer
import com.talrabex.music.common.arch.util.MediaCodecSupportChecker
import com.talrabex.music.common.arch.util.UIUtils
import com.talrabex.music.common.arch.util.device.DeviceInfoManager
import com.talrabex.music.common.arch.util.roundToDecimalPlaces
import com.talrabex.music.open.sdk.api.main.ILunaDepend
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import kotlin.random.Random

class CommonParamsInterceptor(private val depend: ILunaDepend) : Interceptor {

    private val mLogger by lazy { HostLogger("LunaSdk", "CommonParamsInterceptor") }

    /**
     * Built on first use from the host package name plus a fixed suffix, which is the same literal
     * as sdk_version_name below.
     */
    private val userAgent by lazy { "${depend.getAppInfo().mContext.packageName}/1.1.28" }

    // 增加 header BDMS 签名参数
    private fun appendBDMSHeader(builder: Request.Builder, url: String, ba: ByteArray): Request.Builder {
        (getAllSingleton().get(ICommonMetaSecClient::class.java) as? ICommonMetaSecClient)?.signature(url, ba)?.forEach { entry ->
            builder.addHeader(entry.key, entry.value)
        }
        // If no meta-sec client is registered, or signature returns null, no headers are added and
        // the builder comes back unchanged; otherwise each map entry becomes one header.
        return builder
    }

    private fun appendCommonHeader(builder: Request.Builder): Request.Builder {
        // addHeader appends rather than replaces, so a header the caller already set would be sent
        // twice. Teen mode and background type are hard-coded false; only the background flag is
        // read per request from ActivityMonitor.
        return builder.addHeader("User-Agent", userAgent)
            .addHeader("x-luna-teen-mode", (false).getString("1", "0"))
            .addHeader("x-luna-is-background-req", (ActivityMonitor.isInBg()).getString("1", "0"))
            .addHeader("x-luna-background-type", (false).getString("1", "0"))
    }

    private fun appendCommonParams(builder: HttpUrl.Builder): HttpUrl.Builder {
        // Read once so volume, battery, brightness, charge, power saving and font size all come
        // from the same snapshot.
        val deviceInfo = DeviceInfoManager.getDeviceInfo()
        // addQueryParameter appends even if the name already exists in the URL. A null value, such
        // as the install id when no applog client is registered, adds the bare name without '='.
        // _timestamp is whole seconds, e.g. 12_345_678 ms gives 12345, and _nonce falls in 0 to
        // 65534 because the bound of nextInt is exclusive.
        return builder.addQueryParameter("aid", HostContext.appInfo.appId)
            .addQueryParameter("app_id", HostContext.appInfo.appId)
            .addQueryParameter("app_name", HostContext.appInfo.appName)
            .addQueryParameter("version_code", HostContext.appInfo.versionCode.toString())
            .addQueryParameter("version_name", HostContext.appInfo.versionName)
            .addQueryParameter("channel", HostContext.appInfo.channel.channel)
            .addQueryParameter("sdk_aid", "753999")
            .addQueryParameter("caller_name", "luna_open_sdk")
            .addQueryParameter("luna_sdk_version_code", "101028")
            .addQueryParameter("sdk_version_name", "1.1.28")
            .addQueryParameter("sdk_channel", HostContext.appInfo.channel.channel)
            .addQueryParameter("device_id", LunaSDKContext.toBDeviceId)
            .addQueryParameter("did", LunaSDKContext.deviceId)
            .addQueryParameter("vehicle_id", HostContext.deviceInfo.deviceUniqueId)
            .addQueryParameter("vehicle_type", HostContext.deviceInfo.deviceType)
            .addQueryParameter("device_brand", Build.BRAND)
            .addQueryParameter("device_type", Build.MODEL)
            .addQueryParameter("device_platform", "android")
            .addQueryParameter("resolution", UIUtils.getScreenResolution(HostContext.appInfo.mContext))
            .addQueryParameter("os_version", LunaSDKContext.osVersion)
            .addQueryParameter("ac", tryGetAccessType())
            .addQueryParameter("iid", (getAllSingleton().get(ICommonApplogClient::class.java) as? ICommonApplogClient)?.installId())
            .addQueryParameter("_timestamp", (System.currentTimeMillis() / 1000).toString())
            .addQueryParameter("_nonce", Random.nextInt(65535).toString())
            // 设备状态参数
            .addQueryParameter("volume", deviceInfo.volume.roundToDecimalPlaces(2))
            .addQueryParameter("battery", deviceInfo.battery.roundToDecimalPlaces(2))
            .addQueryParameter("brightness", deviceInfo.brightness.roundToDecimalPlaces(2))
            .addQueryParameter("charge", deviceInfo.charge.toString())
            .addQueryParameter("save_power", deviceInfo.savePower.toString())
            .addQueryParameter("font_size", deviceInfo.fontSize.roundToDecimalPlaces(2))
            .addQueryParameter("support_dolby_decode", MediaCodecSupportChecker.supportsDolbyDecode().getString("1", "0"))
    }

    private fun appendTTEnv(builder: Request.Builder): Request.Builder {
        // x-tt-env is always sent, even when the config is blank; x-use-ppe only reflects whether
        // that value is non-blank.
        return builder.addHeader("x-tt-env", PPEConfig.value())
            .addHeader("x-use-ppe", PPEConfig.value().isNotBlank().getString("1", "0"))
    }

    // debug 下 mock 时间，通过 x-luna-test-user-time-mock 告知云端当前时间，
    // x-luna-test-user-time-mock 单位是秒，所以把mock毫秒转为秒
    private fun appendTimeMockHeader(builder: Request.Builder): Request.Builder {
        // Only debug builds whose time mode is fixed or dynamic get these headers; in every other
        // case the builder passes through untouched.
        if (HostContext.appInfo.isDebug && TimeModeConfig.value() in setOf(TimeMode.FIXED_TIME.mode, TimeMode.DYNAMIC_TIME.mode)) {
            // Integer division truncates, e.g. 90_999 ms gives 90, and the value comes from
            // ServerTimeSynchronizer rather than System.currentTimeMillis, which _timestamp uses.
            val currentStampInSec = ServerTimeSynchronizer.serverUTCMillis / 1000
            builder.addHeader("x-luna-test-user-time-mock", currentStampInSec.toString())
            builder.addHeader("x-client-mock-ts", currentStampInSec.toString())
        }
        return builder
    }

    // 获取body的ByteArray
    private fun copyBodyByteArray(request: Request): ByteArray {
        return try {
            val sink = Buffer()
            // Writing into an okio Buffer copies the body bytes; a request without a body leaves
            // the buffer empty and yields an empty array.
            request.newBuilder().build().body?.writeTo(sink)
            sink.readByteArray().also {
                mLogger.i { "get body byte array success" }
            }
        } catch (e: Exception) {
            mLogger.e(e) { "get body byte array failed." }
            // A failed read is logged and replaced by an empty array so the request still goes
            // out, but the signature is then computed over no body bytes.
            ByteArray(0)
        }
    }

    private fun tryGetAccessType(): String {
        return try {
            // Any Throwable from the access-type lookup is swallowed, and the ac parameter is sent
            // empty instead of failing the request.
            NetworkManager.getAccessType()
        } catch (e: Throwable) {
            ""
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The URL is rebuilt before signing so that the signature covers the same URL, with all
        // common parameters, that is set on the request below.
        val newUrl = appendCommonParams(request.url.newBuilder()).build()
        val newUrlString = newUrl.toString()
        // request.newBuilder() keeps the original body, so the signed bytes come from the body the
        // new request carries.
        val bodyByteArray = copyBodyByteArray(request)
        // Signature headers are added after all other headers, and the rebuilt URL is set before
        // build; the result goes on through chain.proceed.
        return appendCommonHeader(request.newBuilder())
            .let { builder -> appendTTEnv(builder) }
            .let { builder -> appendTimeMockHeader(builder) }
            .let { builder -> appendBDMSHeader(builder, newUrlString, bodyByteArray) }
            .url(newUrl)
            .build()
            .let { newRequest -> chain.proceed(newRequest) }
    }

}
