/*
 * Holds the current queue item, its cover bitmap, and the Bluetooth lyric switch and text, which
 * callers can reassign freely.
 */
package com.talrabex.player.api.remotecontrol

import android.graphics.Bitmap
import com.talrabex.player.api.queue.item.IQueueItem

/**
 * 远程控制器context，内容可能经常会更新
 */
class RemoteControlContext(
  var queueItem: IQueueItem? = null,
  var coverBitmap: Bitmap? = null,
  var blueToothLyricOpen : Boolean = false,
  var blueToothLyricContent : String? = null
) {
  override fun toString(): String {
    // A missing queue item prints as "null" rather than failing, and each field goes on its own
    // line.
    return "playable -> ${queueItem?.title}" +
      "\ncoverBitmap -> $coverBitmap" +
      "\nblueToothLyricOpen -> $blueToothLyricOpen"+
      "\nblueToothLyricContent -> $blueToothLyricContent\n"
  }
}
