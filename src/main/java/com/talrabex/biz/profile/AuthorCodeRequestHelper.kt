/*
 * Wraps a QR-code authorization in an RxJava Observable that emits the granted auth code.
 * Subscribing builds a request with a comma-joined scope string and passes it to the located
 * AuthService. The service's callbacks then drive the stream: QR bytes become a bitmap for the
 * handler, a scan is logged and reported, and the final response either emits its code or fails
 * with ProfileAuthorizationError. Responses are logged through reflection with authCode masked,
 * and doFinally cancels pending authorizations however the stream ends.
 */
package com.talrabex.biz.profile

import android.content.Context
import android.graphics.BitmapFactory

import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.talrabex.biz.profile.error.ProfileAuthorizationError
import com.talrabex.biz.profile.performance.ProfilePerformanceMonitor
import com.talrabex.biz.profile.tea.ProfileEventLogger
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.idl.error.code.OpenCSError
import com.talrabex.music.common.idl.tea.EventContext

import locator.ServiceLocator

import qrauth.AuthCallback
import qrauth.AuthService

import io.reactivex.Observable

import java.lang.reflect.Modifier

object AuthorCodeRequestHelper {
    private val mLogger: HostLogger by lazy { HostLogger("Luna-Profile", "AuthorCodeRequestHelper") }
    private val scopeList = listOf(
        "user_info",
        "luna.openapi.platform.interaction",
        "luna.openapi.platform.me_tab",
        "luna.commerce.openapi_platform.vip_info",
    )

    /**
     * Puts a comma only before entries after the first, so the four scopes come out in order as
     * "user_info,luna.openapi.platform.interaction,..." with no spaces or trailing comma.
     */
    private fun getScopeStr(): String {
        return scopeList.foldIndexed(StringBuffer()) { index, acc: StringBuffer, s: String ->
            if (index != 0) acc.append(",")
            acc.append(s)
        }.toString()
    }

    /**
     * Prints the elements of primitive and object arrays rather than an identity hash, and expands
     * nested arrays deeply. A CharArray is printed as the text it spells.
     */
    private fun toReadableLogValue(value: Any?): String {
        return when (value) {
            null -> "null"
            is Array<*> -> value.contentDeepToString()
            is IntArray -> value.contentToString()
            is LongArray -> value.contentToString()
            is FloatArray -> value.contentToString()
            is DoubleArray -> value.contentToString()
            is BooleanArray -> value.contentToString()
            is ShortArray -> value.contentToString()
            is ByteArray -> value.contentToString()
            is CharArray -> value.concatToString()
            else -> value.toString()
        }
    }

    // Dumps the public instance fields of the response, sorted by name, for logging.
    private fun toResponseLogString(response: Authorization.Response?): String {
        if (response == null) return "null"

        // Class.fields covers public fields, including inherited ones. Static and synthetic fields
        // are dropped, and the rest are sorted so the log reads like "{a=1, b=x}".
        return response::class.java
            .fields
            .filter { !it.isSynthetic && !Modifier.isStatic(it.modifiers) }
            .sortedBy { it.name }
            .joinToString(prefix = "{", postfix = "}") { field ->
                val fieldValue = if (field.name == "authCode") {
                    "<masked>"
                } else {
                    // A field that cannot be read logs its failure message in place of its value,
                    // so the rest of the dump still runs.
                    try {
                        field.get(response)
                    } catch (throwable: Throwable) {
                        "<failed:${throwable.message}>"
                    }
                }
                "${field.name}=${toReadableLogValue(fieldValue)}"
            }
    }

    // Starts a QR code authorization and emits the auth code once the user has confirmed it.
    fun getAuthorCode(
        eventContext: EventContext?,
        context: Context,
        handler: IAuthorQRCodeHandler?,
    ): Observable<String> {
        val service = ServiceLocator.get(context, AuthService::class.java)
        var taskId: Any? = null

        // Nothing is sent until subscription, so each subscriber starts its own authorization.
        return Observable.create<String> { getAuthorCodeEmitter ->
            val req = Authorization.Request().apply {
                scope = getScopeStr()
            }
            taskId = service.authorize(req, object : AuthCallback {
                override fun onAuthFinish(response: Authorization.Response?) {
                    // Logging errors, including a failing error log, are swallowed so they cannot
                    // stop the emitter from being resolved below.
                    try {
                        val responseLog = toResponseLogString(response)
                        mLogger.i { "onAuthFinish response=$responseLog" }
                    } catch (e: Throwable) {
                        runCatching {
                            mLogger.e(e) { "onAuthFinish log response failed, ignore." }
                        }
                    }

                    // After the subscriber disposes, the result is dropped and the handler hears
                    // nothing.
                    if (!getAuthorCodeEmitter.isDisposed) {
                        if (response != null && response.authCode != null) {
                            handler?.onQRCodeChange(QrCodeStatus.DataProcessing)
                            // The code is emitted without onComplete, so the stream stays open
                            // until disposal, and only then does doFinally run.
                            getAuthorCodeEmitter.onNext(response.authCode!!)
                        } else {
                            handler?.onQRCodeChange(QrCodeStatus.Expired)
                            // Uses the response's errorMsg when it has one. Otherwise a null
                            // response gives "onAuthFinish but response is null; auth code is
                            // null.", and a response without a code gives "onAuthFinish but auth
                            // code is null."
                            getAuthorCodeEmitter.onError(ProfileAuthorizationError(OpenCSError.OPEN_SDK_PROFILE_AUTHORIZATION_GET_AUTH_CODE_FAILED, response?.errorMsg
                                ?: "onAuthFinish but${if (response != null) "" else " response is null;"}${
                                    if (response != null && response.authCode != null) " nothing wrong?" else " auth code is null."
                                }"))
                        }
                    }
                }

                override fun onGetQRCode(qrCodeData: ByteArray?) {
                    ProfilePerformanceMonitor.onQrCodeShowTime()
                    // Decodes the whole byte range. BitmapFactory returns null for bytes it cannot
                    // decode, so Loaded may carry null. Null input throws at the !! before any
                    // decoding.
                    val qrCodeBitmap = BitmapFactory.decodeByteArray(qrCodeData!!, 0, qrCodeData.size)
                    handler?.onQRCodeChange(QrCodeStatus.Loaded(qrCodeBitmap))
                }

                override fun onQRCodeScanned() {
                    ProfileEventLogger.logLoginScan(eventContext)
                    handler?.onQRCodeChange(QrCodeStatus.Scanned)
                }
            })
        }.doFinally {
            // Runs on error or disposal. It is called without the task id.
            service.cancelAllAuth()
        }
    }
}
