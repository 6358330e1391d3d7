/*
 * Callback that receives the new drive-limit snapshot when the state changes.
 */
package com.talrabex.music.car.adaption.drivelimit

interface IDriveLimitListener {
    fun onDriveLimitChanged(data: DriveLimitData)
}
