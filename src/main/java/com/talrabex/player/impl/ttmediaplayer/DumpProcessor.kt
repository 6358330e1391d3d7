/*
 * Captures the audio blocks the player passes through this AudioProcessor and writes them to a
 * 16-bit PCM WAV file under outputDir. audioOpen stores sample rate, channel count and format and,
 * when enableWavRecording is set, opens a new timestamped file and writes a 44-byte header whose
 * two size fields are zero. Each audioProcess call converts its buffers to interleaved
 * little-endian 16-bit samples, appends them and adds to totalDataSize. audioClose or audioRelease
 * then patches both size fields and closes the file. wavFile and isRecording are shared by these
 * callbacks, so blocks arriving before a successful open or after a stop are dropped.
 */
package com.talrabex.player.impl.ttmediaplayer

import android.util.Log
import com.talrabex.audio.effect.IAudioEffectReport
import com.talrabex.player.impl.util.ContextUtil
import com.ss.ttm.player.AudioProcessor
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * AudioProcessor that dumps the processed audio to 16-bit PCM WAV files.
 */
class DumpProcessor : AudioProcessor() {
    /**
     * Set by audioOpen and read by the header writer and both sample writers; it chooses the
     * per-channel or single-buffer branch and sizes every output block.
     */
    private var channelCount: Int = 0
    private var sampleRate: Int = 0
    /**
     * Compared against FORMAT_S16 and FORMAT_FLOAT in writeAudioDataToWav; any other value is
     * written as if it were S16.
     */
    private var audioFormat: Int = FORMAT_S16

    var businessReport: IAudioEffectReport? = null

    // WAV recording related fields
    private var wavFile: RandomAccessFile? = null
    /**
     * True only between a successful startWavRecording and the next stopWavRecording; audioProcess
     * writes and stopWavRecording acts only while it is set.
     */
    private var isRecording: Boolean = false
    /**
     * Number of PCM bytes appended since the file was opened, not counting the 44-byte header;
     * used to fill both size fields when recording stops.
     */
    private var totalDataSize: Long = 0
    /**
     * Read only in audioOpen, so changing it affects the next stream, not one that is already
     * recording.
     */
    var enableWavRecording: Boolean = true // Control whether to record WAV files
    /**
     * Evaluated when the processor is constructed, so ContextUtil.context is read at that point;
     * the directory itself is created later by startWavRecording.
     */
    var outputDir: File = File(ContextUtil.context.cacheDir, "wav_recordings")

    override fun audioOpen(sampleRate: Int, channelCount: Int, duration: Int, audioFormat: Int) {
        Log.d(TAG, "audioOpen: samplerate=$sampleRate, channels=$channelCount, duration=$duration, format=$audioFormat")
        // The fields are stored before startWavRecording because writeWavHeader reads sampleRate
        // and channelCount to compute ByteRate and BlockAlign.
        this.sampleRate = sampleRate
        this.channelCount = channelCount
        this.audioFormat = audioFormat

        // Start WAV recording if enabled
        if (enableWavRecording) {
            startWavRecording()
        }
    }

    /**
     * When recording failed to start, or bufviews is null or empty, the block is skipped and
     * nothing is counted.
     */
    override fun audioProcess(bufviews: Array<ByteBuffer>?, samples: Int, timeposition: Long) {
        // Process audio buffers for WAV recording
        if (isRecording && bufviews != null && bufviews.isNotEmpty()) {
            writeAudioDataToWav(bufviews, samples)
        }
    }

    override fun audioClose() {
        // Both audioClose and audioRelease stop recording; the isRecording guard in
        // stopWavRecording makes whichever runs second return at once.
        Log.d(TAG, "audioClose")
        // Stop WAV recording
        stopWavRecording()
    }

    override fun audioRelease(errcode: Int) {
        Log.d(TAG, "audioRelease: reason=$errcode")
        // Ensure WAV recording is stopped
        stopWavRecording()
    }

    /**
     * 将Float格式音频样本转换为S16格式（16位有符号整数）
     */
    private fun floatToS16(sample: Float): Short = (sample.coerceIn(-1.0f, 1.0f) * Short.MAX_VALUE).toInt().toShort()

    /**
     * 启动WAV录制
     */
    private fun startWavRecording() {
        // Any failure here, whether creating the directory, opening the file or writing the
        // header, leaves isRecording false, so later audioProcess calls write nothing for this
        // stream.
        try {
            // 创建输出目录
            if (!outputDir.exists()) {
                outputDir.mkdirs()
            }

            // 生成文件名（包含时间戳）
            val timestamp = System.currentTimeMillis()
            // The name uses the current time in milliseconds, so each audioOpen normally gets a
            // new file instead of overwriting the previous one.
            val fileName = "audio_$timestamp.wav"
            val outputFile = File(outputDir, fileName)

            wavFile = RandomAccessFile(outputFile, "rw")
            totalDataSize = 0

            // 写入WAV文件头
            writeWavHeader()
            // Set only after the header is written, so sample data always starts at byte 44.
            isRecording = true

            Log.d(TAG, "Started WAV recording: ${outputFile.absolutePath}")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to start WAV recording", e)
            isRecording = false
        }
    }

    /**
     * 停止WAV录制
     */
    private fun stopWavRecording() {
        if (!isRecording) return

        try {
            // updateWavHeader has to run before close because it seeks back into the still-open
            // file.
            wavFile?.let { file ->
                // 更新WAV文件头中的数据大小
                updateWavHeader(file)
                file.close()

                Log.d(TAG, "Stopped WAV recording, total data size: $totalDataSize bytes")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to stop WAV recording", e)
        } finally {
            // The finally block resets state even when the header update or close throws, so the
            // next audioOpen starts with no open file and a zero byte count.
            wavFile = null
            isRecording = false
            totalDataSize = 0
        }
    }

    /**
     * 写入WAV文件头
     */
    private fun writeWavHeader() {
        // Returns without writing when no file is open.
        val file = wavFile ?: return

        val sampleRate = sampleRate
        val channels = channelCount
        val bitsPerSample = BITS_PER_SAMPLE
        // Example: 48000 Hz stereo gives ByteRate 48000 * 2 * 16 / 8 = 192000 bytes per second and
        // BlockAlign 2 * 16 / 8 = 4 bytes per frame.
        val byteRate = sampleRate * channels * bitsPerSample / 8
        val blockAlign = channels * bitsPerSample / 8

        // The header is a 12-byte RIFF part, a 24-byte fmt chunk and an 8-byte data chunk header,
        // 44 bytes in all; updateWavHeader depends on these fixed offsets.
        file.seek(0)

        // RIFF header
        file.writeBytes("RIFF")                    // ChunkID
        writeIntLE(file, 0)                        // ChunkSize (will be updated later)
        file.writeBytes("WAVE")                    // Format

        // fmt sub-chunk
        file.writeBytes("fmt ")                    // Subchunk1ID
        writeIntLE(file, 16)                       // Subchunk1Size (PCM = 16)
        writeShortLE(file, 1)                      // AudioFormat (PCM = 1)
        writeShortLE(file, channels)               // NumChannels
        writeIntLE(file, sampleRate)               // SampleRate
        writeIntLE(file, byteRate)                 // ByteRate
        writeShortLE(file, blockAlign)             // BlockAlign
        writeShortLE(file, bitsPerSample)          // BitsPerSample

        // data sub-chunk
        file.writeBytes("data")                    // Subchunk2ID
        writeIntLE(file, 0)                        // Subchunk2Size (will be updated later)
    }

    /**
     * 更新WAV文件头中的数据大小
     */
    private fun updateWavHeader(file: RandomAccessFile) {
        // 更新 ChunkSize (文件总大小 - 8)
        file.seek(4)
        // ChunkSize counts everything after its own 8-byte RIFF prefix, that is 44 - 8 = 36 header
        // bytes plus the data; 192000 data bytes give 192036.
        writeIntLE(file, (totalDataSize + 36).toInt())

        // 更新 Subchunk2Size (数据大小)
        file.seek(40)
        // Offset 40 is the Subchunk2Size field, which follows the "data" tag at bytes 36 to 39.
        writeIntLE(file, totalDataSize.toInt())
    }

    /**
     * 写入音频数据到WAV文件
     */
    private fun writeAudioDataToWav(bufviews: Array<ByteBuffer>, samples: Int) {
        val file = wavFile ?: return

        // Exceptions are caught per block, so one failed write is logged and recording carries on
        // with the next block; totalDataSize grows only after file.write succeeds.
        try {
            // 根据音频格式处理数据
            when (audioFormat) {
                FORMAT_S16 -> {
                    // S16格式，直接处理
                    writeS16AudioData(file, bufviews, samples)
                }
                FORMAT_FLOAT -> {
                    // Float格式，需要转换为S16
                    writeFloatAudioData(file, bufviews, samples)
                }
                else -> {
                    Log.w(TAG, "Unknown audio format: $audioFormat, trying as S16")
                    writeS16AudioData(file, bufviews, samples)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to write audio data to WAV", e)
        }
    }

    /**
     * 写入S16格式音频数据
     */
    private fun writeS16AudioData(
        file: RandomAccessFile,
        bufviews: Array<ByteBuffer>,
        samples: Int
    ) {
        // Output is sized for interleaved frames of 16-bit samples: 2 samples of stereo give 2 * 2
        // * 2 = 8 bytes.
        val totalBytes = samples * channelCount * 2 // 2 bytes per S16 sample
        val outputBuffer = ByteBuffer.allocate(totalBytes)
        outputBuffer.order(ByteOrder.LITTLE_ENDIAN)

        // With one buffer per channel, samples are read by absolute index and interleaved as L0 R0
        // L1 R1; a channel buffer too short for the requested samples contributes zeros instead.
        if (bufviews.size >= channelCount) {
            // 多声道分开存储的情况
            for (sample in 0 until samples) {
                for (channel in 0 until minOf(channelCount, bufviews.size)) {
                    // duplicate shares the content but has its own position, limit and byte order,
                    // so reading from it and setting its order leave the caller's buffer
                    // untouched.
                    val buffer = bufviews[channel].duplicate()
                    buffer.order(ByteOrder.LITTLE_ENDIAN)

                    val offset = sample * 2
                    if (offset + 2 <= buffer.capacity()) {
                        val pcmSample = buffer.getShort(offset)
                        outputBuffer.putShort(pcmSample)
                    } else {
                        outputBuffer.putShort(0)
                    }
                }
            }
        } else {
            // 交错存储的情况
            val buffer = bufviews[0].duplicate()
            // In the single-buffer case bytes are copied from the buffer's current position with
            // no byte swapping; if fewer than totalBytes remain, only those are copied.
            val bytesToCopy = minOf(totalBytes, buffer.remaining())
            val data = ByteArray(bytesToCopy)
            buffer.get(data)
            outputBuffer.put(data)
        }

        // 写入文件
        outputBuffer.flip()
        val bytes = ByteArray(outputBuffer.remaining())
        outputBuffer.get(bytes)
        file.write(bytes)
        // flip trims the output to the bytes actually put, so in the single-buffer case
        // totalDataSize can grow by less than totalBytes.
        totalDataSize += bytes.size
    }

    /**
     * 写入Float格式音频数据
     */
    private fun writeFloatAudioData(
        file: RandomAccessFile,
        bufviews: Array<ByteBuffer>,
        samples: Int
    ) {
        val totalBytes = samples * channelCount * 2 // 2 bytes per S16 sample
        val outputBuffer = ByteBuffer.allocate(totalBytes)
        outputBuffer.order(ByteOrder.LITTLE_ENDIAN)

        if (bufviews.size >= channelCount) {
            // 多声道分开存储的情况
            for (sample in 0 until samples) {
                for (channel in 0 until minOf(channelCount, bufviews.size)) {
                    val buffer = bufviews[channel].duplicate()
                    buffer.order(ByteOrder.LITTLE_ENDIAN)

                    // Each channel buffer holds 4-byte floats read by absolute index; each becomes
                    // one 2-byte output sample, so the output is half the size of the input.
                    val offset = sample * 4 // Float = 4 bytes
                    if (offset + 4 <= buffer.capacity()) {
                        val floatSample = buffer.getFloat(offset)
                        // floatToS16 clamps to -1..1, scales by 32767 and truncates: 0.5 gives
                        // 16383, 1.5 gives 32767 and -1.0 gives -32767.
                        outputBuffer.putShort(floatToS16(floatSample))
                    } else {
                        outputBuffer.putShort(0)
                    }
                }
            }
        } else {
            // 交错存储的情况
            val buffer = bufviews[0].duplicate()
            buffer.order(ByteOrder.LITTLE_ENDIAN)

            for (sample in 0 until samples) {
                for (channel in 0 until channelCount) {
                    // Interleaved floats are addressed from the start of the buffer, whatever its
                    // position: frame 1, channel 1 of stereo sits at (1 * 2 + 1) * 4 = 12.
                    val offset = (sample * channelCount + channel) * 4 // Float = 4 bytes
                    if (offset + 4 <= buffer.capacity()) {
                        val floatSample = buffer.getFloat(offset)
                        outputBuffer.putShort(floatToS16(floatSample))
                    } else {
                        outputBuffer.putShort(0)
                    }
                }
            }
        }

        // 写入文件
        outputBuffer.flip()
        val bytes = ByteArray(outputBuffer.remaining())
        outputBuffer.get(bytes)
        file.write(bytes)
        totalDataSize += bytes.size
    }

    /**
     * 写入小端序整数到WAV文件
     */
    private fun writeIntLE(file: RandomAccessFile, value: Int) {
        // RandomAccessFile.writeInt writes big-endian, so the bytes are written lowest first by
        // hand; write(Int) keeps only the low 8 bits, so 16 becomes 10 00 00 00.
        file.write(value and 0xFF)
        file.write((value shr 8) and 0xFF)
        file.write((value shr 16) and 0xFF)
        file.write((value shr 24) and 0xFF)
    }

    /**
     * 写入小端序短整数到WAV文件
     */
    private fun writeShortLE(file: RandomAccessFile, value: Int) {
        // Only the low 16 bits of value are written; a channel count of 2 becomes 02 00.
        file.write(value and 0xFF)
        file.write((value shr 8) and 0xFF)
    }

    /**
     * Currently a no-op.
     */
    fun enableAudioProcessor(enabled: Boolean) {
    }

    /**
     * Update effect configuration
     */
    fun updateEffectConfig(config: String) {
        // Currently this is a no-op as DumpProcessor doesn't implement effects
    }

    companion object {
        private const val TAG = "CustomProcessor"

        // WAV 格式常量
        private const val BITS_PER_SAMPLE = 16
        /**
         * Only these two format codes are told apart; BITS_PER_SAMPLE stays fixed at 16 because
         * every path converts its output to 16-bit samples.
         */
        private const val FORMAT_S16 = 1
        private const val FORMAT_FLOAT = 8
    }
}
