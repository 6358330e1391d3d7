/*
 * Dispatches voice commands to registered handlers and reports their outcomes. Callers register a
 * VoiceCallback per action key. run turns raw semantic text into a key through the installed
 * IVoiceParser, and execute looks that key up in the shared action map and invokes its callback.
 * Results come back through notifyResult, which is gated by a config flag and forwarded to the
 * single installed VoiceResultHandler. The parser and callbacks must be set before run or execute,
 * or those calls do nothing.
 */
package com.talrabex.music.car.adaption.framework

import android.annotation.SuppressLint
import android.app.Application

import com.talrabex.music.car.adaption.common.CommonVoiceHandler
import com.talrabex.music.car.adaption.common.IVoiceParser
import com.talrabex.music.car.adaption.common.VoiceCallback
import com.talrabex.music.car.adaption.common.VoiceResultHandler
import com.talrabex.music.car.adaption.gateway.south.AdaptionLogger
import com.talrabex.music.car.adaption.gateway.south.AdaptionPlatformConfig

@SuppressLint("StaticFieldLeak")
object VoiceManager {

    private const val TAG = "VoiceManager"

    const val RESULT_FAIL = 1

    const val RESULT_INVALID_DATA = 4

    /**
     * 语义识别callback接口
     */
    private var voiceParser: IVoiceParser? = null

    /**
     * 是否开启语音执行回调
     */
    private val enableVoiceCallback = AdaptionPlatformConfig.enableVoiceCallback()

    /**
     * 注册语音功能map
     * key:语义action
     * value: 语义action对应执行的语音功能回调
     */
    private val actionsMap: MutableMap<String, VoiceCallback> = mutableMapOf()

    /**
     * 执行语义的结果回调
     */
    private var voiceResultHandler: VoiceResultHandler? = null

    fun getVoiceResultHandler(): VoiceResultHandler? = voiceResultHandler

    fun setVoiceResultHandler(voiceResultHandler: VoiceResultHandler) {
        this.voiceResultHandler = voiceResultHandler
    }

    fun execute(key: String, value: String = "") {
        AdaptionLogger.d(TAG, "execute: $key, $value")
        //通过语义key，拿到对应的语义回调
        val callback = actionsMap[key]
        // A key with no registered callback is dropped silently; only the log line above records
        // it.
        callback?.onExecute(key, value)
    }

    fun init(app: Application) {
        CommonVoiceHandler.init(app)
        AdaptionLogger.d(TAG, "init(), enableVoiceCallback = $enableVoiceCallback")
    }

    /**
     * 判断是否支持某语音action
     */
    fun isSupportVoiceAction(key: String): Boolean {
        return actionsMap.containsKey(key)
    }

    /**
     * 通知语音执行结果
     * @param key 语义action
     * @param result 执行结果
     */
    @Suppress("SameParameterValue")
    fun notifyResult(key: String, result: Int) {
        // The flag is read from AdaptionPlatformConfig once, when this object is first
        // initialized, so later config changes have no effect here.
        if (!enableVoiceCallback) {
            return
        }

        AdaptionLogger.d(TAG, "notifyResult: $key, result = $result")
        //结果为6或7时，仅回调CommonVoiceHandler支持的key
        if (result == 6
            || result == 7) {
            // Results 6 and 7 reach the handler only for keys that CommonVoiceHandler also knows.
            // For example, result 6 on a key absent there is discarded, while result 1 on the same
            // key is forwarded.
            if (CommonVoiceHandler.containsActionKey(key)) {
                voiceResultHandler?.onResult(key, result)
            }
        } else {
            voiceResultHandler?.onResult(key, result)
        }
    }

    /**
     * 注册语音功能
     * @param key 语义action
     * @param callback 语音回调接口, 请参考VoiceCallback
     */
    fun registerVoiceActionWithCallback(key: String, callback: VoiceCallback){
        // Registering an existing key replaces its previous callback.
        actionsMap[key] = callback
    }

    fun run(semantic: String) {
        run(semantic, "")
    }

    fun run(semantic: String, param: String) {
        // With no parser set, or when the parser returns null, nothing is executed.
        val key = voiceParser?.parse(semantic)
        key?.run {
            execute(key, param)
        }
    }

    /**
     * 注册语义识别callback接口
     */
    fun setVoiceParser(parser: IVoiceParser) {
        voiceParser = parser
    }

    /**
     * 移除注册的语音功能
     * @param key 语义action
     */
    fun unregisterVoiceAction(key: String){
        AdaptionLogger.d(TAG, "unregisterVoiceAction: $key")
        actionsMap.remove(key)
    }
}
