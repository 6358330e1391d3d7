/*
 * Applies a native audio effect to each frame the player hands in, and can fade audio when the
 * effect config changes. audioOpen records the stream format. audioProcess lazily creates a native
 * effect handle and a work buffer, processes the frame in place, then runs the fade step.
 * audioRelease and audioClose tear the handle down. updateEffectConfig only sets volatile flags,
 * which the audio thread acts on at the start of the next frame.
 */
package com.talrabex.audio.effect

import com.talrabex.audio.effect.model.OperateFadeInOption
import com.talrabex.audio.effect.model.OperateFadeOutOption
import com.ss.ttm.player.AudioProcessor
import java.nio.ByteBuffer

class AudioEffectProcessor : AudioProcessor() {

    private val mAudioEffectBridge = AudioEffectBridge()


    /**
     * Written by updateEffectConfig and read on the audio thread; a null or empty value means no
     * effect after the next reset.
     */
    @Volatile
    private var mEffectConfigData: String? = null
    /**
     * Native buffer from createAudioBuffer; null until created, and -1 after a failed creation, so
     * the next frame tries again.
     */
    private var lastBufferPoint: Long? = null
    /**
     * Samples times channels the current buffer was created for; a frame that needs no more reuses
     * the buffer.
     */
    private var lastBufferSize: Int = 0
    /**
     * Null until ensureEffectHandleCreate runs and -1 after a failed creation; either one causes a
     * new attempt on the next frame.
     */
    private var mAudioEffectHandle: Long? = null
    private var mChannels = 2
    private var mSampleRate = 48000
    private var mFormat = 3


    @Volatile
    private var enableProcessor = true

    /**
     * Consumed at the start of the next audioProcess, so a config reset happens between frames on
     * the audio thread.
     */
    @Volatile
    private var needForceReset = false

    /**
     * Changed only by tryReset, so a new config applies only after a reset; it starts false, so
     * nothing is processed until the first reset.
     */
    private var hasEffect: Boolean = false

    /**
     * Latch that allows one error report until the handle is destroyed or recreated.
     */
    private var isReportProcessError = false

    private var allowFadeInOut = false
    private var fadeInTime = 0f
    private var fadeOutTime = 0f
    private var threshold = 0f

    var businessReport: IAudioEffectReport? = null

    @Volatile
    private var enableFadeIn = false

    /**
     * Progress value handed to the native fade in and replaced by what comes back; set to 0 when
     * the fade ends.
     */
    @Volatile
    private var fadeInState: Float = 0f


    @Volatile
    private var enableFadeOut = false

    @Volatile
    private var fadeOutState: Float = 0f


    override fun audioOpen(sampleRate: Int, channels: Int, preSkip: Int, format: Int) {
        mSampleRate = sampleRate
        mChannels = channels
        mFormat = format
    }

    override fun audioProcess(inputs: Array<ByteBuffer>?, nbSamples: Int, frameDuration: Long) {
        inputs ?: return
        if (!AudioEffectBridge.isLoaded) return

        // A pending reset drops the handle and buffer and reloads hasEffect from the current
        // config before this frame.
        if (needForceReset) {
            needForceReset = false
            tryReset()
        }

        var handle: Long? = null
        var buffer: Long? = null
        // If the handle or buffer cannot be created, the frame passes through unprocessed.
        if (enableProcessor && hasEffect) {
            handle = ensureEffectHandleCreate(nbSamples)
            handle?.let {
                buffer = ensureBufferSize(it, mSampleRate, nbSamples, mChannels)
                buffer?.let { realBuffer ->
                    val result = mAudioEffectBridge.processAudio(
                        inputs,
                        it,
                        realBuffer,
                        mSampleRate,
                        nbSamples,
                        mChannels,
                        mFormat
                    )
                    if (result != SDK_ERROR_SUCCESS) {
                        tryReportError(result)
                    }
                }
            }
        }
        // Fades run even when processing was skipped, with 0 passed for a missing handle or
        // buffer.
        tryOperateFadeInOut(inputs, handle ?: 0L, buffer ?: 0L, nbSamples)

    }


    override fun audioRelease(reason: Int) {
        log("audioRelease reason :$reason")
        destroyEffectHandle()
    }

    override fun audioClose() {
        log("audioClose")
        destroyEffectHandle()
    }

    fun enableAudioProcessor(enableProcessor: Boolean) {
        log("enableAudioProcessor enable:$enableProcessor")
        this.enableProcessor = enableProcessor
    }

    /**
     * Returns true for an unchanged or accepted config, and false when a non-empty config fails
     * validation or the library is missing; null or empty is accepted and clears the effect.
     */
    fun updateEffectConfig(effectConfig: String?): Boolean {
        if (effectConfig == mEffectConfigData) {
            return true
        }
        if (!effectConfig.isNullOrEmpty() && (!AudioEffectBridge.isLoaded || mAudioEffectBridge.isValidConfigJson(effectConfig) != SDK_ERROR_SUCCESS)) {
            return false
        }

        mEffectConfigData = effectConfig
        log("updateEffectConfig: $mEffectConfigData")
        // With fades allowed, the reset waits until the fade out finishes in tryOperateFadeInOut.
        if (allowFadeInOut) {
            enableFadeOut = true
        } else {
            needForceReset = true
        }
        return true
    }

    private fun tryReset() {
        destroyEffectHandle()
        hasEffect = !mEffectConfigData.isNullOrEmpty()
    }

    private fun destroyEffectHandle() {
        log("destroyEffectHandle  mAudioEffectHandle:$mAudioEffectHandle  config:$mEffectConfigData")
        mAudioEffectHandle?.let {
            // The -1 failure marker is never passed to release.
            if (it > 0) {
                mAudioEffectBridge.release(it)
            }
        }
        mAudioEffectHandle = null
        lastBufferPoint = null
        lastBufferSize = 0
        isReportProcessError = false
    }

    private fun ensureEffectHandleCreate(samples: Int): Long? {
        if (mAudioEffectHandle == null || mAudioEffectHandle == NATIVE_ERROR_CODE_LONG) {
            val config = mEffectConfigData ?: return null
            mAudioEffectHandle =
                mAudioEffectBridge.createEffectHandleByConfig(
                    samples,
                    mSampleRate,
                    mChannels,
                    config
                )
            if (mAudioEffectHandle == NATIVE_ERROR_CODE_LONG) {
                tryReportError(SDK_ERROR_CREATE_HANDLE_FAILED)
                return null
            }
            log("ensureEffectHandleCreate handler $mAudioEffectHandle  config: $mEffectConfigData  this:${hashCode()}")
            isReportProcessError = false
        }
        return mAudioEffectHandle
    }

    private fun ensureBufferSize(
        handle: Long,
        sampleRate: Int,
        samples: Int,
        channels: Int
    ): Long? {
        // For example, 1024 samples in stereo need 2048; a later 512-sample mono frame (512)
        // reuses that buffer, while 2048 stereo samples (4096) make a new one.
        val currentSize = samples * channels
        if (lastBufferPoint == null || lastBufferSize < currentSize || lastBufferPoint == NATIVE_ERROR_CODE_LONG) {
            log("lastBufferSize:$lastBufferSize  currentSize:$currentSize lastBuffer:$lastBufferPoint")
            lastBufferPoint =
                mAudioEffectBridge.createAudioBuffer(handle, samples, sampleRate, channels)
            lastBufferSize = currentSize
            if (lastBufferPoint == NATIVE_ERROR_CODE_LONG) {
                tryReportError(SDK_ERROR_CREATE_BUFFER_FAILED)
                return null
            }
        }
        return lastBufferPoint
    }

    /**
     * Only the first error since the last handle creation or destroy reaches businessReport.
     */
    private fun tryReportError(error: Int) {
        if (isReportProcessError.not()) {
            isReportProcessError = true
            businessReport?.onSDKError(error)
            log("sdk error")
        }
    }

    fun setAllowFadeInOut(allowFadeInOut: Boolean) {
        this.allowFadeInOut = allowFadeInOut
    }

    fun getAllowFadeInOut() = allowFadeInOut

    fun setFadeInTime(fadeInTime: Float) {
        this.fadeInTime = fadeInTime
    }


    fun getFadeInTime() = fadeInTime


    fun setFadeOutTime(fadeOutTime: Float) {
        this.fadeOutTime = fadeOutTime
    }


    fun getFadeOutTime() = fadeOutTime


    fun setThreshold(threshold: Float) {
        this.threshold = threshold
    }

    fun getThreshold() = threshold


    private fun log(message: String) {
        businessReport?.printLogger("$TAG:$message")
    }

    private fun tryOperateFadeInOut(
        buffers: Array<ByteBuffer>,
        handle: Long,
        buffer: Long,
        nbSamples: Int
    ) {
        if (allowFadeInOut) {
            // fade in
            if (enableFadeIn) {
                val option = OperateFadeInOption(true, fadeInState)
                mAudioEffectBridge.operateFadeIn(
                    buffers,
                    handle,
                    buffer,
                    mSampleRate,
                    nbSamples,
                    mChannels,
                    threshold,
                    fadeInTime,
                    option,
                )
                // State is carried between frames through option, which is read back after the
                // call.
                fadeInState = option.fadeInState
                enableFadeIn = option.enableFadeIn
                // When fade in reports done, its progress is cleared for the next fade.
                if (!enableFadeIn) {
                    fadeInState = 0f
                    log("fade in")
                }
            }

            // fade out
            if (enableFadeOut) {
                val option = OperateFadeOutOption(true, fadeOutState)
                mAudioEffectBridge.operateFadeOut(
                    buffers,
                    handle,
                    buffer,
                    mSampleRate,
                    nbSamples,
                    mChannels,
                    threshold,
                    fadeOutTime,
                    option,
                )
                fadeOutState = option.fadeOutState
                enableFadeOut = option.enableFadeOut
                // A finished fade out arms fade in and requests a reset, so the next frame first
                // rebuilds the handle with the new config and then fades in.
                if (!enableFadeOut) {
                    enableFadeIn = true
                    fadeOutState = 0f
                    needForceReset = true
                    log("fade out")
                }
            }
        }
    }

    companion object {
        private const val SDK_ERROR_SUCCESS = 0
        private const val SDK_ERROR_CREATE_HANDLE_FAILED = -2
        private const val SDK_ERROR_CREATE_BUFFER_FAILED = -3
        private const val TAG = "AudioEffectProcessor"
        /**
         * Value the native create calls return on failure, as checked in ensureEffectHandleCreate
         * and ensureBufferSize.
         */
        private const val NATIVE_ERROR_CODE_LONG = -1L
    }
}
