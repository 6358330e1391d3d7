/*
 * Checks whether the app holds a permission, choosing the check by the app's target SDK, read from
 * cached or freshly loaded package info.
 */
package com.talrabex.music.common.arch.util

import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import com.talrabex.music.common.arch.context.HostContext

object PermissionUtil {

    fun isPermissionGranted(permission: String): Boolean {
        val mContext = HostContext.appInfo.mContext
        try {
            val packageInfo =
                AppUtil.getCachedPackageInfo()
                    ?: mContext.packageManager.getPackageInfo(mContext.packageName, 0)
            // Missing application info gives -1, which routes to the legacy check below.
            val targetSdkVersion = packageInfo.getApplicationInfoSafe()?.targetSdkVersion ?: -1
            return if (targetSdkVersion >= Build.VERSION_CODES.M) {
                // targetSdkVersion >= Android 6.0 (API 23)
                ContextCompat.checkSelfPermission(
                    mContext,
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            } else {
                // For targets below 23, permissions are granted at install, so PermissionChecker
                // is used because it also consults app ops.
                PermissionChecker.checkSelfPermission(
                    mContext,
                    permission
                ) == PermissionChecker.PERMISSION_GRANTED
            }
        } catch (exception: PackageManager.NameNotFoundException) {
            exception.printStackTrace()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        // Reached only when reading package info or a check throws; falls back to a plain runtime
        // permission check.
        return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED
    }

}
