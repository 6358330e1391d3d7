/*
 * Reads applicationInfo from a nullable PackageInfo. A null receiver or a null applicationInfo is
 * passed to ensureNotReachHere with reportOnlyEnsureManager before that null is returned.
 */
package com.talrabex.player.impl.util

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import com.talrabex.player.impl.logger.exception.reportOnlyEnsureManager

fun PackageInfo?.getApplicationInfoSafe(): ApplicationInfo? {
    if (this?.applicationInfo == null) {
        ensureNotReachHere("Try get ApplicationInfo from $this is null", reportOnlyEnsureManager)
    }
    return this?.applicationInfo
}
