/*
 * Detects the device type from Android system properties, read by reflection on the hidden
 * SystemProperties class, and logs the values it finds.
 */
package com.talrabex.player.impl.util

import android.annotation.SuppressLint
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import java.util.Locale

object DeviceUtil {

    private val mLogger = HostLogger("DeviceUtil", "DeviceUtil")

    @SuppressLint("PrivateApi")
    private fun getSystemProperty(key: String): String? {
        var value: String? = null
        // Any reflection failure is reported, and the method then returns null.
        try {
            val representationService = Class.forName("android.os.SystemProperties")
            val method = representationService.getMethod("get", String::class.java)
            value = (method.invoke(representationService, key) as? String).toString()
        } catch (e: Exception) {
            ensureNotReachHere("getSystemProperty error: $e")
        }
        return value
    }

    /**
     * 是否是小米车机
     */
    fun isXiaomiAuto(): Boolean {
        // Both values are lowercased with the root locale, so the result does not depend on the
        // device language. The check passes only for the expected brand combined with a
        // characteristics value that contains "auto".
        val brand = getSystemProperty("ro.product.brand")?.lowercase(Locale.ROOT)
        val param = getSystemProperty("ro.build.characteristics")?.lowercase(Locale.ROOT)
        if (brand == null || param == null) {
            return false
        }
        mLogger.i {
            "getSystemProperty ro.product.brand $brand, " +
                "ro.build.characteristics $param"
        }
        return "xiaomi" == brand && param.contains("auto")
    }


}
