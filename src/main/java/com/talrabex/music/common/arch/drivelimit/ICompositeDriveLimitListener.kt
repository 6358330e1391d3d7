/*
 * Registration contract for drive limit listeners, shared by the manager and the composite.
 */
package com.talrabex.music.common.arch.drivelimit

interface ICompositeDriveLimitListener {
  fun addDriveLimitListener(listener: IDriveLimitListener)
  fun removeDriveLimitListener(listener: IDriveLimitListener)
}
