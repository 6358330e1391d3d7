/*
 * A callback pair for the start of decoder buffering, which carries a type and a value, and for
 * its end.
 */
package com.talrabex.player.impl.ttmediaplayer

interface IVideoDecoderBufferListener {
  fun onDecoderBufferStart(type: Int, value: Int)
  fun onDecoderBufferEnd()
}
