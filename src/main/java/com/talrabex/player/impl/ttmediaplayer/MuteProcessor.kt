/*
 * An AudioProcessor subclass in which every callback and both extra methods have empty bodies.
 * Each call returns without touching the audio buffers or the stored businessReport.
 */
package com.talrabex.player.impl.ttmediaplayer

import com.talrabex.audio.effect.IAudioEffectReport
import com.ss.ttm.player.AudioProcessor
import java.nio.ByteBuffer

class MuteProcessor : AudioProcessor() {
  var businessReport: IAudioEffectReport? = null
  override fun audioOpen(samplerate: Int, channel: Int, format: Int, bufferSize: Int) {}
  override fun audioClose() {}
  override fun audioProcess(pcmData: Array<ByteBuffer>, size: Int, msec: Long) {}
  override fun audioRelease(index: Int) {}

  fun updateEffectConfig(effectConfig: String) {}
  fun enableAudioProcessor(enable: Boolean) {}
}
