/*
 * Returns the PackageInfo's applicationInfo, or null after calling ensureNotReachHere when the
 * receiver or its applicationInfo is null.
 */
package com.talrabex.music.common.arch.util

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo

/**
 * 拓展到PackageInfo
 */
fun PackageInfo?.getApplicationInfoSafe(): ApplicationInfo? {
    return if (this?.applicationInfo == null) {
        ensureNotReachHere("Try get ApplicationInfo from $this is null")
        null
    } else {
        this.applicationInfo
    }
}
