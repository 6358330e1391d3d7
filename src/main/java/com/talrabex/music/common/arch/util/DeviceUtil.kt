/*
 * Provides device facts for the host app from one singleton: screen and system bar sizes, brand
 * checks, Android ID, SIM operator and the installed versions of two Huawei packages. Some values
 * are computed once on first use (lazy), some are cached in private fields only after a non-empty
 * or non-null read and are retried otherwise, and the screen sizes are recomputed on every access.
 * Any member that uses mContext needs HostContext to be set up before its first access.
 */
package com.talrabex.music.common.arch.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.talrabex.common.util.SimOperator
import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.arch.ext.dip2px
import com.talrabex.music.common.arch.ext.px2dip
import com.talrabex.music.common.arch.logger.HostLogger
import java.util.Locale

/**
 * 设备相关
 *
 * 设备强相关；比如一些判断是不是厂商 / 设备的方法
 */
object DeviceUtil {

    /**
     * Logger
     */
    private val mLogger by lazy { HostLogger("LunaSdk", "DeviceUtil") }

    /**
     * Read from HostContext on every access rather than captured, so it follows whatever context
     * HostContext currently holds.
     */
    private val mContext: Context
        get() = HostContext.appInfo.mContext

    /**
     * 导航栏 - 高度
     */
    val navigationBarHeight: Int by lazy {
        var result = 0
        try {
            // If the dimen is absent, getIdentifier returns 0 and getDimensionPixelSize throws,
            // which leaves the result at 0.
            val resourceId = mContext.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            result = mContext.resources.getDimensionPixelSize(resourceId)
        } catch (_: Exception) {
        }
        result
    }

    /**
     * 状态栏 - 高度
     */
    val statusBarHeight: Int by lazy {
        try {
            val resources = mContext.resources
            resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"))
        } catch (_: Exception) {
            // Fallback when the system dimen cannot be resolved: 30 dp converted to pixels.
            30.dip2px()
        }
    }

    /**
     * 产商
     */
    val manufacturer: Manufacturer by lazy {
        // Keyed on Build.BRAND, so "honor" counts as HUAWEI here, unlike isHonor, which checks
        // Build.MANUFACTURER.
        when (Build.BRAND.lowercase(Locale.getDefault())) {
            "huawei", "honor" -> Manufacturer.HUAWEI
            "xiaomi" -> Manufacturer.MI
            "redmi" -> Manufacturer.REDMI
            "meizu" -> Manufacturer.MEIZU
            "samsung" -> Manufacturer.SAMSUNG
            "vivo" -> Manufacturer.VIVO
            "oppo" -> Manufacturer.OPPO
            "oneplus" -> Manufacturer.ONEPLUS
            "lenovo" -> Manufacturer.LENOVO
            "zte" -> Manufacturer.ZTE
            "smartisan" -> Manufacturer.SMARTISAN
            else -> Manufacturer.OTHER
        }
    }

    /**
     * xiaomi 车载
     */
    @OptIn(ExperimentalStdlibApi::class)
    val isXiaomiAuto: Boolean by lazy {
        // True only when the brand is exactly "xiaomi" and the characteristics value contains
        // "auto" anywhere.
        val brand = DeviceUtil.getSystemProperty("ro.product.brand")?.lowercase()
        val characteristics = DeviceUtil.getSystemProperty("ro.build.characteristics")?.lowercase()
        if (brand != null && characteristics != null) {
            mLogger.i { "getSystemProperty: ro.product.brand $brand, ro.build.characteristics $characteristics" }
            if ("xiaomi" == brand && characteristics.contains("auto")) {
                return@lazy true
            }
        }
        false
    }

    /**
     * 安卓 ID
     */
    private var androidId: String? = null

    /**
     * SIM 卡运营商
     */
    private var mSimOperator: SimOperator? = null

    /**
     * 屏幕高度
     */
    val screenHeight: Int
        get() {
            // getRealSize includes areas covered by system bars. The result is not cached, so
            // rotation changes which side is reported as the height.
            val windowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val point = Point()
            display.getRealSize(point)

            var screenHeight = point.y
            // A size of 0 from the display falls back to the system display metrics.
            if (screenHeight == 0) {
                val dm = Resources.getSystem().displayMetrics
                screenHeight = dm.heightPixels
            }

            return screenHeight
        }

    /**
     * 屏幕高度（dip）
     */
    val screenHeightDp: Int
        get() = screenHeight.px2dip()

    /**
     * 判断屏幕是否为高屏手机
     */
    fun isLongScreen(border: Int): Boolean {
        // Strictly greater: a height that converts to 700 dp with border 700 returns false.
        return screenHeight.px2dip() > border
    }

    /**
     * 屏幕宽度
     */
    val screenWidth: Int
        get() {
            val windowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val point = Point()
            display.getRealSize(point)

            var screenWidth = point.x
            // Same fallback as screenHeight, for the width.
            if (screenWidth == 0) {
                val dm = Resources.getSystem().displayMetrics
                screenWidth = dm.widthPixels
            }

            return screenWidth
        }

    /**
     * 屏幕宽度（dip）
     */
    val screenWidthDp: Int
        get() = screenWidth.px2dip()

    /**
     * 华为系列，获取 AG 当前版本号
     * AG = App Gallery
     */
    private var _agVersionCode = ""

    /**
     * 获取 hms 的正确版本号
     */
    private var _hmsVersionCode = ""

    val agVersionCode: String
        get() {
            // An empty string marks the value as not loaded, so when the package is absent the
            // lookup runs again on every access.
            if (_agVersionCode.isEmpty()) _agVersionCode = directGetAgVersionCode()
            return _agVersionCode
        }

    /**
     * DeviceID
     */
    fun getAndroidId(): String? {
        // Returns the cached ID first, including one set through setAndroidId.
        this.androidId?.let {
            return it
        }

        val androidId = runCatching {
            // Reads the "android_id" key from Settings.System. Any exception becomes null.
            Settings.System.getString(mContext.contentResolver, "android_id")
        }.getOrNull()

        // Only a non-null result is cached, so a failed read is retried on the next call.
        if (androidId != null) {
            this.androidId = androidId
        }

        return androidId
    }

    val device: String by lazy {
        val device = Build.DEVICE
        // An empty Build.DEVICE is reported as "unknown".
        if (device.isEmpty()) "unknown" else device
    }

    val hmsVersionCode: String
        get() {
            // Same empty-means-retry caching as agVersionCode.
            if (_hmsVersionCode.isEmpty()) _hmsVersionCode = directGetHmsVersionCode()

            return _hmsVersionCode
        }

    /**
     * 小米同品牌手机，汽车版本
     *
     * 汽车版本特殊性比较大，单独判断
     */
    val isXiaomi: Boolean
        get() = manufacturer in listOf(Manufacturer.MI, Manufacturer.REDMI)

    /**
     * 系统 UA
     */
    val systemUA: String
        get() = runCatching {
            // A missing property or a thrown exception yields "".
            System.getProperty("http.agent") ?: ""
        }.getOrDefault("")

    private fun directGetAgVersionCode(): String =
        getVersionCode(mContext, "com.huawei.appmarket") ?: ""

    private fun directGetHmsVersionCode(): String =
        getVersionCode(mContext, "com.huawei.hwid") ?: ""

    private fun getPackageInfo(context: Context?, packageName: String?): PackageInfo? {
        // A null or empty package name returns null without asking PackageManager.
        if (TextUtils.isEmpty(packageName)) return null
        return try {
            // A package that is not installed throws and is turned into null.
            context?.packageManager?.getPackageInfo(packageName!!, PackageManager.GET_META_DATA)
        } catch (_: Exception) {
            null
        }
    }

    @SuppressLint("PrivateApi")
    fun getSystemProperty(key: String): String? {
        return try {
            // Reaches the hidden SystemProperties.get(String) through reflection, invoking it as a
            // static method.
            @Suppress("PrivateApi") val spClz = Class.forName("android.os.SystemProperties")
            val method = spClz.getMethod("get", String::class.java)
            val result = method.invoke(spClz, key)
            (result as? String).toString()
        } catch (e: Exception) {
            ensureNotReachHere("getSystemProperty error: $e")
            null
        }
    }

    private fun getVersionCode(context: Context?, pkgName: String?) = try {
        val packageInfo = getPackageInfo(context, pkgName)
        // Uses the int PackageInfo.versionCode as a decimal string, or null if the package info is
        // missing.
        packageInfo?.versionCode?.toString()
    } catch (_: Exception) {
        null
    }

    /**
     * 是否为华为设备
     */
    val isHuawei: Boolean
        get() {
            val manufacturer = Build.MANUFACTURER
            // Substring match on the upper-cased manufacturer, so any name containing "HUAWEI"
            // counts.
            return manufacturer?.uppercase(Locale.getDefault())?.contains("HUAWEI") ?: false
        }

    val isHonor: Boolean
        get() {
            val manufacturer = Build.MANUFACTURER
            return manufacturer?.uppercase(Locale.getDefault())?.contains("HONOR") ?: false
        }

    /**
     * Oppo
     */
    val isOppoDevice: Boolean
        get() = manufacturer == Manufacturer.OPPO

    /**
     * Vivo
     */
    val isVivo: Boolean
        get() = manufacturer == Manufacturer.VIVO

    /**
     * 是否为联想手机
     */
    val isLenovo: Boolean
        get() = manufacturer == Manufacturer.LENOVO

    /**
     * SimOperator
     */
    val simOperator: SimOperator?
        get() {
            // Once parsed, the operator is cached for the life of the process.
            if (mSimOperator != null) return mSimOperator

            val manager = ContextCompat.getSystemService(mContext, TelephonyManager::class.java)
            val simOperatorString = manager?.simOperator
            if (simOperatorString != null) {
                runCatching {
                    // The operator string is parsed as an integer before mapping. An empty or
                    // non-numeric string throws inside runCatching, leaving the field null, so the
                    // read is retried next time.
                    mSimOperator = simOperatorString.toInt().let(SimOperator::from)
                }
            }

            return mSimOperator
        }

    fun setAndroidId(androidId: String?) {
        // Replaces the cached ID. Passing null makes the next getAndroidId call read Settings
        // again.
        DeviceUtil.androidId = androidId
    }
}
