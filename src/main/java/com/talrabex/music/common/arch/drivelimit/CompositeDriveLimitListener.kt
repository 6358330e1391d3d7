/*
 * Sends each drive limit change on to a set of registered listeners while acting as a single
 * listener itself. Registration skips a listener that is already present. The copy-on-write list
 * lets dispatch run while other code adds or removes listeners.
 */
package com.talrabex.music.common.arch.drivelimit

import com.talrabex.music.common.idl.drivelimit.LunaSdkDriveLimitData
import java.util.concurrent.CopyOnWriteArrayList

class CompositeDriveLimitListener : ICompositeDriveLimitListener, IDriveLimitListener {

  private val mListeners = CopyOnWriteArrayList<IDriveLimitListener>()

  override fun addDriveLimitListener(listener: IDriveLimitListener) {
    if (!mListeners.contains(listener)) {
      mListeners.add(listener)
    }
  }

  override fun removeDriveLimitListener(listener: IDriveLimitListener) {
    mListeners.remove(listener)
  }

  override fun onDriveLimitChanged(data: LunaSdkDriveLimitData) {
    // Iterates over a snapshot, so a listener added or removed during dispatch only takes effect
    // from the next change.
    mListeners.forEach { it.onDriveLimitChanged(data) }
  }

}
