/*
 * Connects JavaScript calls from a WebView to bridge method objects and sends their results back.
 * The page calls call with a method name and JSON params. The name is looked up in LunaJsbCenter,
 * and one method instance per class is created and cached. The params are parsed into that
 * method's params class, and handle runs with a callback from WebViewCallbackFactory. onCallback
 * writes the result to the page's _callback under jsbNameSpace on the main thread. It also records
 * timing keyed by the callbackId that call stored. Business objects can be attached by class for
 * methods to query.
 */
package com.talrabex.music.common.arch.webkit

import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.util.getUrlPath
import com.talrabex.music.common.arch.util.json.JSONUtil
import com.talrabex.music.common.arch.util.json.toJson
import com.talrabex.music.common.arch.webkit.performance.WebkitPerformanceMonitor
import com.talrabex.music.common.idl.tea.EventContext

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.ConcurrentHashMap

class LunaHybridContext(private val jsbNameSpace: String, val webView: WebView, val getCurrentUrl: () -> String) {

    /**
     * Holds start times keyed by callbackId. call puts entries in and onCallback takes them out.
     * If an id is reused before its callback arrives, the earlier start time is overwritten.
     */
    private val mJsbInvokeStartTimes = ConcurrentHashMap<String, Long>()
    var eventContext: EventContext? = null

    private val mLogger: HostLogger by lazy {
        HostLogger("LunaSdk-WebKit", "LunaJsbContext")
    }

    private fun recordJsbCall(
        methodName: String,
        startTime: Long,
        success: Boolean,
        errorCode: Int
    ) {
        WebkitPerformanceMonitor.recordJsbCall(
            methodName, getCurrentUrl().getUrlPath(), startTime, success, errorCode, eventContext
        )
    }

    /**
     * Holds one instance per method class. getOrRegisterJsb creates each instance on first use,
     * and release calls each one's release.
     */
    private val mJsbMethodMap = LinkedHashMap<Class<out ILunaJsbMethod<*, *>>, ILunaJsbMethod<*, *>>()
    private val mBizContext = LinkedHashMap<Class<*>, Any>()

    fun addBizContext(clazz: Class<*>, obj: Any) {
        mBizContext[clazz] = obj
    }

    fun queryBizContext(clazz: Class<*>): Any? {
        return mBizContext[clazz]
    }

    /**
     * Also drops every entry whose value is this same object, compared by identity rather than
     * equals.
     */
    fun removeBizContext(obj: Any) {
        mBizContext.remove(obj)
        mBizContext.values.removeAll { it === obj }
    }

    @Suppress("UNUSED")
    @JavascriptInterface
    fun call(methodName: String, params: String) {
        // errorMsg becomes a string when the class is not found, the params are null, or an
        // exception is thrown. It stays null once the call has been handed to handle.
        val startTime = System.currentTimeMillis()
        val errorMsg = try {
            val jsbClass = with(LunaJsbCenter) { methodName.jsbClass }
            if (jsbClass == null) {
                "$methodName's jsb class not found. Pls check."
            } else {
                @Suppress("UNCHECKED_CAST")
                val method = getOrRegisterJsb(jsbClass) as ILunaJsbMethod<MethodParamsModel, MethodResultModel>
                val paramsModel = JSONUtil.fromJson(params, method.getParamsClass())
                when (paramsModel) {
                    null -> "${method.getMethodName()}'s params is null. Pls check."
                    else -> {
                        // The start time is stored before handle, so a callback fired
                        // synchronously inside handle still finds it.
                        mJsbInvokeStartTimes[paramsModel.callbackId] = startTime
                        mLogger.i {
                            "${method.getMethodName()}'s get params $params."
                        }
                        method.handle(
                            context = this,
                            param = paramsModel,
                            callback = WebViewCallbackFactory.create(methodName, this)
                        )
                        null
                    }
                }
            }
        } catch (exception: Exception) {
            "$methodName's call throws exception. Pls check. Exception: ${exception.message}".also { message ->
                if (HostContext.appInfo.isDebug) {
                    mLogger.e {
                        message
                    }
                    // In debug builds the exception is logged and rethrown to the JavaScript
                    // bridge. In other builds only the message is kept and logged below.
                    throw exception
                }
            }
        }
        if (errorMsg != null) {
            mLogger.e {
                errorMsg
            }
        }
    }

    fun getOrRegisterJsb(
        clazz: Class<out ILunaJsbMethod<*, *>>
    ): ILunaJsbMethod<*, *> {
        // The class needs a public no-argument constructor. Any exception from newInstance lands
        // in call's catch block.
        return mJsbMethodMap[clazz] ?: (clazz.newInstance()).also {
            mJsbMethodMap[clazz] = it
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private fun String.toJsStringContent(): String {
        // Backslashes are replaced first so that the backslashes added for quotes and line breaks
        // are not doubled. For example, it's becomes it\'s. U+2028 and U+2029 are escaped because
        // older JavaScript treats them as line ends inside string literals.
        return replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\"", "\\\"")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
            .replace("\u2028", "\\u2028")
            .replace("\u2029", "\\u2029")
    }

    fun onCallback(methodName: String, taskId: String, errorCode: Int, data: Any?) {
        // evaluateJavascript runs on the main thread, so the script is posted there while the
        // timing below is recorded at once.
        AndroidSchedulers.mainThread().scheduleDirect {
            // For example, taskId a1, code 0 and data {"x":1} give window.<ns>._callback('a1', 0,
            // '{\"x\":1}') with the inner quotes escaped.
            val msg = "window.$jsbNameSpace._callback('${taskId.toJsStringContent()}', $errorCode, '${data?.toJson()?.toJsStringContent()}')"
            webView.evaluateJavascript(msg, null)
        }
        recordJsbCall(
            methodName =  methodName,
            startTime = mJsbInvokeStartTimes[taskId] ?: System.currentTimeMillis(),
            success = errorCode == 0,
            errorCode = errorCode
        )
        mJsbInvokeStartTimes.remove(taskId)
    }

    fun onEvent(methodName: String, params: Any) {
        AndroidSchedulers.mainThread().scheduleDirect {
            // Optional chaining skips the emit when the namespace object or emit is missing. The
            // params JSON is placed as the data field inside a quoted JSON string.
            val msg = "window." + jsbNameSpace + "?.emit?.('${methodName.toJsStringContent()}', '{ \"data\": ${params.toJson()?.toJsStringContent()} }');"
            webView.evaluateJavascript(msg, null)
        }
    }

    /**
     * Clears the business objects and pending start times and calls release on each cached method.
     * mJsbMethodMap itself is not cleared.
     */
    fun release() {
        mBizContext.clear()
        mJsbInvokeStartTimes.clear()
        mJsbMethodMap.values.forEach { method -> method.release() }
    }
}
