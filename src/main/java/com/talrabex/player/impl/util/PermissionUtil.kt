/*
 * Checks whether the app holds a given permission, choosing the check by the app's target SDK,
 * read from cached or freshly queried package info.
 */
package com.talrabex.player.impl.util

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker

object PermissionUtil {

    fun isPermissionGranted(permission: String): Boolean {
        return ContextUtil.context.let { context ->
            try {
                val packageInfo = AppUtil.cachedPackageInfo
                    ?: context.packageManager.getPackageInfo(context.packageName, 0)
                val applicationInfo =
                    packageInfo.getApplicationInfoSafe()
                // Missing application info gives -1, which takes the PermissionChecker branch;
                // below 23 PermissionChecker also reflects app-op state, while from 23
                // ContextCompat reports the runtime grant.
                val targetSdkVersion = applicationInfo?.targetSdkVersion ?: -1
                if (targetSdkVersion >= 23) {
                    return ContextCompat.checkSelfPermission(
                        context,
                        permission
                    ) == PermissionChecker.PERMISSION_GRANTED
                } else {
                    return PermissionChecker.checkSelfPermission(
                        context,
                        permission
                    ) == PermissionChecker.PERMISSION_GRANTED
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Reached only when reading package info throws; the exception is printed and the
            // plain ContextCompat check decides.
            return ContextCompat.checkSelfPermission(
                context,
                permission
            ) == PermissionChecker.PERMISSION_GRANTED
        }
    }
}
