package com.talrabex.audio.effect

import com.talrabex.audio.effect.model.OperateFadeInOption
import com.talrabex.audio.effect.model.OperateFadeOutOption
import java.nio.ByteBuffer

/**
 * JNI bindings to the native effect library. The class has no fields, so instances are
 * interchangeable. Handles and buffer pointers come back as Long, and the processor treats -1 as a
 * failed creation.
 */
class AudioEffectBridge {

    /**
     * 根据配置文件创建算法效果实例
     *
     * @param samples 采样点
     * @param sampleRate 采样率
     * @param channels 通道数 1-单声道 2-双声道
     * @param effectConfig 算法效果配置数据
     */
    external fun createEffectHandleByConfig(
        samples: Int,
        sampleRate: Int,
        channels: Int,
        effectConfig: String
    ): Long

    /**
     * 创建AudioBuffer
     *
     * @param handle effectHandle
     * @param samples 采样点
     * @param sampleRate 采样率
     * @param channels 通道数 1-单声道 2-双声道
     * @return AudioBuffer长整型指针
     *
     */
    external fun createAudioBuffer(
        handle: Long,
        samples: Int,
        sampleRate: Int,
        channels: Int
    ): Long

    /**
     *
     * 算法效果处理
     *
     * @param inout 输入输出数据，结果会写回原始数据
     * @param handle effectHandle
     * @param bufferPoint audioBufferPoint
     * @param format 数据格式
     * @param dataLength 音频数据量
     * @param channels 音频通道数
     */
    external fun processAudio(
        inout: Array<ByteBuffer>,
        handle: Long,
        bufferPoint: Long,
        sampleRate: Int,
        dataLength: Int,
        channels: Int,
        format: Int
    ): Int

    /**
     * 算法淡入
     *
     * @param inout 输入输出数据，结果会写回原始数据
     * @param handle effectHandle
     * @param bufferPoint audioBufferPoint
     * @param sampleRate 采样率
     * @param dataLength 音频数据量
     * @param channels 音频通道数
     * @param threshold 过门触发阈值
     * @param fadeInTime 淡入时长 浮点数
     * @param option 回传和透传参数 [OperateFadeInOption]
     */
    external fun operateFadeIn(
        inout: Array<ByteBuffer>,
        handle: Long,
        bufferPoint: Long,
        sampleRate: Int,
        dataLength: Int,
        channels: Int,
        threshold: Float,
        fadeInTime: Float,
        option: OperateFadeInOption
    )

    /**
     * 算法淡出
     *
     * @param inout 输入输出数据，结果会写回原始数据
     * @param handle effectHandle
     * @param bufferPoint audioBufferPoint
     * @param sampleRate 采样率
     * @param dataLength 音频数据量
     * @param channels 音频通道数
     * @param threshold 过门触发阈值
     * @param fadeOutTime 淡出时长 浮点数
     * @param option 回传和透传参数 [OperateFadeOutOption]
     */
    external fun operateFadeOut(
        inout: Array<ByteBuffer>,
        handle: Long,
        bufferPoint: Long,
        sampleRate: Int,
        dataLength: Int,
        channels: Int,
        threshold: Float,
        fadeOutTime: Float,
        option: OperateFadeOutOption
    )


    /**
     *
     * 验证config文件的合法性
     * @return 0-通过 非0-未通过
     */
    external fun isValidConfigJson(
        effectConfigJson: String
    ): Int

    /**
     * Frees a handle from createEffectHandleByConfig. The processor calls it only for positive
     * handles and drops its cached buffer pointer at the same time.
     */
    external fun release(handle: Long)

    companion object {
        /**
         * False when the native library could not be loaded; then no external function may be
         * called and audio passes through unchanged.
         */
        @JvmStatic
        val isLoaded: Boolean = try {
            // Runs when the class is initialised, so the library is loaded before any instance can
            // call an external function.
            System.loadLibrary("audio_effect_bridge")
            true
        } catch (e: UnsatisfiedLinkError) {
            false
        }
    }
}
