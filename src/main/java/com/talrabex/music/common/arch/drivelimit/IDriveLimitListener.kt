/*
 * Single-method callback that receives the new drive limit data on each change and can be written
 * as a lambda.
 */
package com.talrabex.music.common.arch.drivelimit

import com.talrabex.music.common.idl.drivelimit.LunaSdkDriveLimitData

fun interface IDriveLimitListener {
  fun onDriveLimitChanged(data: LunaSdkDriveLimitData)
}
