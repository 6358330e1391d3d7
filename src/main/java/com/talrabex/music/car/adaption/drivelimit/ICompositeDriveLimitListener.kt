/*
 * Registration contract for drive-limit listeners, shared by the composite and the manager.
 */
package com.talrabex.music.car.adaption.drivelimit

interface ICompositeDriveLimitListener {
    fun addDriveLimitListener(listener: IDriveLimitListener)
    fun removeDriveLimitListener(listener: IDriveLimitListener)
}
