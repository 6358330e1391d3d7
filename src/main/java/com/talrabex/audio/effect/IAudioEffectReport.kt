package com.talrabex.audio.effect

/**
 * Callbacks from AudioEffectProcessor. onSDKError is latched to once per handle.
 */
interface IAudioEffectReport {
    /**
     * 打印日志
     */
    fun printLogger(msg: String)

    /**
     * 算法Sdk内部报错，如初始化handle，createBuffer报错
     * @param errorCode sdk错误码
     */
    fun onSDKError(errorCode: Int)
}
