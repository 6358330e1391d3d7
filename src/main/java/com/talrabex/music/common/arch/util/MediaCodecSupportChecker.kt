/*
 * Answers which MIME types the device can decode, using a single scan of the platform codec list
 * that is cached for the life of the process. Every query reads that cached set, and both sides
 * are lowercased so matches ignore case. The Dolby checks run a fixed list of Dolby MIME types
 * through the same filter.
 */
package com.talrabex.music.common.arch.util

import android.media.MediaCodecList
import com.talrabex.music.common.arch.logger.HostLogger

/**
 * 设备能力检测工具：基于 [MediaCodecList] 判断解码器支持情况
 */
object MediaCodecSupportChecker {

    private val mLogger = HostLogger("LunaSdk", "MediaCodecSupportChecker")

    /**
     * Kept as an ordered set so the reported Dolby types come out in this order.
     */
    private val DOLBY_MIME_TYPES = linkedSetOf(
        "audio/ac3",
        "audio/eac3",
        "audio/eac3-joc",
        "audio/ac4",
        "audio/true-hd",
        "audio/vnd.dolby.mlp",
        "audio/vnd.dolby.mat"
    )

    /**
     * Built on first access under Kotlin's default synchronized lazy; if the scan throws, the
     * empty set is cached and every later check reports no support.
     */
    private val decoderMimeTypesCache: Set<String> by lazy {
        try {
            mLogger.i { "start scan decoder mime types" }
            val mediaCodecList = MediaCodecList(MediaCodecList.ALL_CODECS)
            val mimeTypes = mutableSetOf<String>()
            // Only decoders count; encoder entries are skipped.
            mediaCodecList.codecInfos.forEach { codecInfo ->
                if (!codecInfo.isEncoder) {
                    codecInfo.supportedTypes
                        .mapTo(mimeTypes) { it.lowercase() }
                }
            }
            mLogger.i { "scan decoder mime types success, count=${mimeTypes.size}, types=$mimeTypes" }
            mimeTypes
        } catch (t: Throwable) {
            mLogger.e(t) { "scan decoder mime types failed" }
            emptySet()
        }
    }

    fun getSupportedDecoderMimeTypes(): Set<String> = decoderMimeTypesCache

    /**
     * 给定 mimeType 是否在当前设备上可解码（存在对应 decoder）。
     */
    fun supportsDecoder(mimeType: String): Boolean =
        getSupportedDecoderMimeTypes().contains(mimeType.lowercase())

    /**
     * 设备是否支持杜比全景声（JOC：EAC3-JOC Atmos）解码。
     */
    fun supportsDolbyAtmosJoc(): Boolean = getSupportedDolbyMimeTypes().contains("audio/eac3-joc").also {
        mLogger.i { "supportsDolbyAtmosJoc=$it" }
    }

    /**
     * 设备是否支持杜比解码（AC3/EAC3/EAC3-JOC/AC4/TrueHD/MLP/MAT 任一支持即视为支持）。
     */
    fun supportsDolbyDecode(): Boolean =
        getSupportedDolbyMimeTypes().isNotEmpty().also { mLogger.i { "supportsDolbyDecode=$it" } }

    /**
     * 获取杜比能力的解码 MIME 列表（具体支持到哪些杜比格式）。
     */
    fun getSupportedDolbyMimeTypes(): Set<String> =
        getSupportedDecoderMimeTypes(DOLBY_MIME_TYPES).also {
            mLogger.i { "supported dolby mime types=$it" }
        }

    /**
     * 从给定集合中筛选出当前设备可解码的 MIME。
     */
    fun getSupportedDecoderMimeTypes(targetMimeTypes: Set<String>): Set<String> {
        if (targetMimeTypes.isEmpty()) return emptySet()
        val cached = getSupportedDecoderMimeTypes()
        if (cached.isEmpty()) return emptySet()
        // The result keeps the caller's order, e.g. {"AUDIO/AC3", "audio/ac4"} on a device with
        // only an ac3 decoder gives {"audio/ac3"}.
        return targetMimeTypes
            .asSequence()
            .map { it.lowercase() }
            .filter { it in cached }
            .toCollection(linkedSetOf())
    }
}
