/*
 * Process-wide singleton that classifies the display as portrait, standard landscape or
 * ultra-wide, and rewrites DisplayMetrics density so layouts scale against a design baseline. init
 * must run first: it stores the Application, loads baseline sizes, window padding and ratio
 * thresholds from resources, registers a configuration callback and computes screenLayout. On each
 * configuration change, the callback recomputes screenLayout from the top running activity.
 * setDensity reads screenLayout and the loaded values, picks a target density, and writes it into
 * the given resources and into the application's resources. forbidChangeDensity suspends
 * setDensity, and restoreActivityDensity resets an activity's metrics to the real display values.
 */
package com.talrabex.music.common.arch.ui

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

import androidx.annotation.MainThread

import com.talrabex.music.common.arch.R
import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.arch.lifecycle.ActivityMonitor
import com.talrabex.music.common.arch.logger.HostLogger

object UiManager {

    val mLogger: HostLogger by lazy { HostLogger("LunaSdk", "UiManager") }

    const val BASE_DENSITY = 2

    /**
     * Width-to-height ratio at or below which getUIType reports portrait.
     */
    private const val RATE_PORTRAIT = 7f / 8f
    /**
     * Used only in setDensity's fixed-density branch, to split standard landscape into 4:3 and
     * 16:9 types.
     */
    private const val RATE_LANDSCAPE_STD = 16f / 9f//横屏 16:9
    private const val RATE_LANDSCAPE_WIDE = 8f / 3f //横屏 超宽屏


    //8:3 超宽屏
    const val SCREEN_LANDSCAPE_WIDE = 3

    //16:9 普通横屏
    const val SCREEN_LANDSCAPE_STD = 2

    //竖屏
    const val SCREEN_PORTRAIT = 1

    /**
     * Baseline sizes that screen pixels are divided by when density is computed; these defaults
     * are overwritten by loadScreenConfiguration.
     */
    private var baseWithPortrait = 700f
    private var baseHeightPortrait = 800f

    private var baseHeightLandscape = 540f
    private var baseWithLandscape = 960f

    private var baseHeightLandscapeWide = 360f

    /**
     * Stays 0 until resources are loaded; a positive value makes setDensity use it as a fixed
     * density, whatever the screen size.
     */
    private var densityScale: Float = 0.toFloat()
    private var fontsScale: Float = 0.toFloat()

    /**
     * Extra shrink factor used when the aspect ratio goes past the layout's expected ratio; reset
     * to 1 on each computed-density call.
     */
    private var reduceScale = 1f//缩放率

    //固定缩小到原来的0.7
    private val mixReduceScale = 0.7f

    /**
     * Total left+right and top+bottom window padding in pixels, subtracted from the screen size
     * before dividing by a baseline.
     */
    private var widthDiff: Int = 0
    private var heightDiff: Int = 0

    //原始密度
    private var originalDensity = -1f

    //极端比例
    private var landscapeWideRatio = 2.2f

    //83超宽屏
    const val SCREEN_TYPE_8_3 = 3
    //169普通横屏
    const val SCREEN_TYPE_16_9 = 2
    //4_3 直屏
    const val SCREEN_TYPE_4_3 = 1
    //直屏
    const val SCREEN_TYPE_PORT = 0

    private var forbidChangeDensity = false

    private var cardOrientation: Int = 0

    val viewItemAdapter: DefaultViewItemAdapter by lazy { DefaultViewItemAdapter() }

    private fun getFloat(context: Context, resid: Int): Float {
        val outValue = TypedValue()
        context.resources.getValue(resid, outValue, true)
        return outValue.float
    }


    /**
     * 获取UI 尺寸类型
     */
    private fun getUIType(width: Int, height: Int): Int {
        // Example with the default 2.2 threshold: 700x800 gives 0.875, which is portrait;
        // 1920x1080 gives 1.78, which is standard; 2640x990 gives 2.67, which is wide. A zero
        // height gives Infinity, which is classed as wide.
        val rate = width.toFloat() / height
        return if (rate <= RATE_PORTRAIT) {
            SCREEN_PORTRAIT
        } else if (rate >= landscapeWideRatio) {
            SCREEN_LANDSCAPE_WIDE
        } else {
            SCREEN_LANDSCAPE_STD
        }
    }


    private fun loadScreenConfiguration(context: Context) {
        context.resources.apply {
            baseWithPortrait = getInteger(R.integer.base_with_portrait).toFloat()
            baseHeightPortrait = getInteger(R.integer.base_height_portrait).toFloat()

            baseHeightLandscape = getInteger(R.integer.base_height_landscape).toFloat()
            baseWithLandscape = getInteger(R.integer.base_with_landscape).toFloat()

            baseHeightLandscapeWide = getInteger(R.integer.base_height_landscape_wide).toFloat()

            val paddingTop = getInteger(R.integer.activity_window_padding_top)
            val paddingBottom = getInteger(R.integer.activity_window_padding_bottom)
            widthDiff = getInteger(R.integer.activity_window_padding_left) +
                    getInteger(R.integer.activity_window_padding_right)
            heightDiff = paddingTop + paddingBottom


            // These strings are parsed with toFloat, so a non-numeric resource throws
            // NumberFormatException and aborts init.
            landscapeWideRatio = getString(R.string.landscape_wide_ratio).toFloat()
            densityScale = getString(R.string.density_scale_size).toFloat()
            fontsScale = getString(R.string.fonts_scale_size).toFloat()

        }
    }

    @MainThread
    fun forbidChangeDensity(forbid: Boolean) {
        forbidChangeDensity = forbid
    }

    /**
     * dialog 超宽阈值
     */

    private const val DIALOG_LANDSCAPE_WIDE = 1.8305085f

    /**
     * dialog 普通横屏阈值
     */

    private const val DIALOG_LANDSCAPE_STD = 1.273585f



    /**
     * 获取UI 尺寸类型
     */
    fun getDialogUIType(width: Int, height: Int): Int {
        // Uses the same three-way split as getUIType, but with fixed dialog thresholds instead of
        // landscapeWideRatio. For example, a ratio of 1.5 falls between them and gives
        // SCREEN_LANDSCAPE_STD.
        val rate = width.toFloat() / height
        return if (rate <= DIALOG_LANDSCAPE_STD) {
            SCREEN_PORTRAIT
        } else if (rate >= DIALOG_LANDSCAPE_WIDE) {
            SCREEN_LANDSCAPE_WIDE
        } else {
            SCREEN_LANDSCAPE_STD
        }
    }

    /**
     * Ignores its argument and returns the type last set by setDensity; before any such call it is
     * SCREEN_TYPE_PORT.
     */
    fun getScreenType(contex: Context): Int {
        return screenType
    }

    fun init(cxt: Context) {
        // Must come first, because setDensity reads the lateinit application. The cast throws if
        // applicationContext is not an Application.
        application = cxt.applicationContext as Application
        // Resources are loaded before the layout is computed, so updateConfigurationChanged
        // compares against the configured landscapeWideRatio rather than the default.
        loadScreenConfiguration(cxt)
        application.registerComponentCallbacks(mComponentCallback)
        setScreenOrientation(cxt)
    }

    private val mComponentCallback = object : ComponentCallbacks2 {
        override fun onTrimMemory(level: Int) {

        }

        override fun onLowMemory() {

        }

        // Ignores newConfig and reads the top running activity's resources instead; with no
        // activity, screenLayout keeps its old value. Density is not reapplied here.
        override fun onConfigurationChanged(newConfig: Configuration) {
            val activity = ActivityMonitor.topRunningActivity
            if (activity != null) {
                updateConfigurationChanged(activity)
            }
        }

    }

    /**
     * 是否夜间模式
     */
    fun isAppNightMode(context: Context): Boolean = HostContext.getAppInfo().run {
        // True when the app info disables day mode, or when the system UI mode is night.
        val currentNightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        !enableDayMode || currentNightMode == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Stays SCREEN_LANDSCAPE_STD until init or a configuration change sets it.
     */
    var screenLayout = SCREEN_LANDSCAPE_STD
        private set

    private var screenType = SCREEN_TYPE_PORT

    /**
     * 是否是宽屏 (8:3)
     */
    fun isWideScreen(): Boolean {
        return screenLayout == SCREEN_LANDSCAPE_WIDE
    }

    private lateinit var application: Application

    private var cachedScreenLayoutType: Int? = null
    private var cachedScreenWidthPx: Int = -1
    private var cachedScreenHeightPx: Int = -1

    /**
     * 解析真实的屏幕布局(类型)
     */
    fun resolveScreenLayout(resources: Resources): Int {
        // Classifies by ratio through getUIType and caches the result by pixel size, so repeated
        // calls at the same size skip the work. It never changes screenLayout, and it may disagree
        // with it: a 1000x1000 screen gives standard here, while a square orientation gives
        // portrait there.
        val dm = resources.displayMetrics
        val screenWidthPx = dm.widthPixels
        val screenHeightPx = dm.heightPixels
        var screenLayoutRealKey = cachedScreenLayoutType
        if (screenLayoutRealKey != null
                && screenWidthPx == cachedScreenWidthPx
                && screenHeightPx == cachedScreenHeightPx) {
            return screenLayoutRealKey
        }
        screenLayoutRealKey = getUIType(screenWidthPx, screenHeightPx)
        cachedScreenWidthPx = screenWidthPx
        cachedScreenHeightPx = screenHeightPx
        cachedScreenLayoutType = screenLayoutRealKey
        mLogger.d {
            "resolve screen layout, real screen layout: " +
                    "$screenLayoutRealKey,default screen layout: $screenLayout, "
        }
        return screenLayoutRealKey
    }

    @MainThread
    fun setDensity(resources: Resources) {
        // While forbidden, the passed resources keep whatever density they already had.
        if (forbidChangeDensity) {
            mLogger.w { "setDensity(), temp forbid change density" }
            return
        }
        val displayMetrics = resources.displayMetrics
        val widthPixels = displayMetrics.widthPixels
        val heightPixels = displayMetrics.heightPixels
        val widthHeightRate = widthPixels.toFloat() / heightPixels
        // Fixed density: only screenType is derived here. A standard landscape below 16:9 counts
        // as 4:3, for example 1600x1200 with a ratio of 1.33.
        val targetDensity = if (densityScale > 0) {
            screenType = when (screenLayout) {
                //当前是竖屏
                SCREEN_PORTRAIT -> SCREEN_TYPE_PORT
                //当前是8:3
                SCREEN_LANDSCAPE_WIDE -> SCREEN_TYPE_8_3
                else -> {
                    if (widthHeightRate < RATE_LANDSCAPE_STD) {
                        SCREEN_TYPE_4_3
                    } else {
                        SCREEN_TYPE_16_9
                    }
                }
            }
            //配置了屏幕密度,固定密度
            densityScale
        } else {
            // Computed density: the available pixels are divided by the baseline for the current
            // layout.
            if (originalDensity <= 0) {
                originalDensity = displayMetrics.density
            }
            //默认屏幕密度
            reduceScale = 1f
            when (screenLayout) {
                //直屏
                SCREEN_PORTRAIT -> {
                    val expectWidthHeightRate = 7f / 8f
                    screenType = SCREEN_TYPE_PORT
                    // Example: a 900x900 portrait screen has a ratio of 1 > 0.875, so reduceScale
                    // = 0.875. With no padding, 900/800 = 1.125, times 0.875 gives a density of
                    // about 0.98.
                    if (widthHeightRate > expectWidthHeightRate) {
                        //宽高比大于期望系数
                        reduceScale = expectWidthHeightRate / widthHeightRate
                        ((heightPixels - heightDiff) / baseHeightPortrait)
                    } else {
                        (widthPixels - widthDiff) / baseWithPortrait
                    }
                }
                //超宽屏
                SCREEN_LANDSCAPE_WIDE -> {
                    val expectWidthHeightRate = 8f / 3f
                    screenType = SCREEN_TYPE_8_3
                    // Example: 2880x960 has a ratio of 3 ≥ 8/3, so reduceScale = 0.889, and
                    // 960/360 = 2.67 times that gives about 2.37. Narrower wide screens divide
                    // width by the landscape baseline instead.
                    if (widthHeightRate < expectWidthHeightRate) {
                        (widthPixels - widthDiff) / baseWithLandscape
                    } else {
                        reduceScale = expectWidthHeightRate / widthHeightRate
                        (heightPixels - heightDiff) / baseHeightLandscapeWide
                    }
                }
                else -> {
                    val expectWidthHeightRate = 16f / 9f
                    // Example: 1600x1200 is 4:3, giving 1600/960 ≈ 1.67. 1920x1080 equals 16:9 and
                    // is not below it, so it gives 1080/540 = 2.0. This branch leaves reduceScale
                    // at 1.
                    if (widthHeightRate < expectWidthHeightRate) {
                        screenType = SCREEN_TYPE_4_3
                        (widthPixels - widthDiff) / baseWithLandscape
                    } else {
                        screenType = SCREEN_TYPE_16_9
                        (heightPixels - heightDiff) / baseHeightLandscape
                    }
                }
            } * reduceScale
        }
        // Modifies the passed resources' metrics in place. densityDpi is truncated, for example
        // 1.67×160 = 267.
        displayMetrics.density = targetDensity
        val density = (targetDensity * 160).toInt()
        displayMetrics.densityDpi = density
        // A positive fontsScale scales text relative to the new density; otherwise text follows
        // density exactly.
        displayMetrics.scaledDensity = if (fontsScale > 0f) {
            targetDensity * fontsScale
        } else {
            targetDensity
        }
        //设置全局缩放率
        application.resources.displayMetrics.let {
            // The application metrics are rewritten only when their density differs, and the
            // chained let logs only in that case. A change in fontsScale alone therefore does not
            // reach the application resources.
            if (it.density != targetDensity) {
                it
            } else null
        }?.apply {
            this.density = targetDensity
            this.densityDpi = density
            this.scaledDensity = if (fontsScale > 0f) {
                targetDensity * fontsScale
            } else {
                targetDensity
            }
        }?.let {
            mLogger.d {
                "setDensity: density = ${displayMetrics.density}, scaledDensity = ${displayMetrics.scaledDensity}, " +
                        "originalDensity = $originalDensity, screenLayout = $screenLayout, screenType = $screenType," +
                        " reduceScale = ${reduceScale}, width = ${it.widthPixels}, height = ${it.heightPixels}, " +
                        "rate(w/h) = ${displayMetrics.widthPixels.toFloat() / displayMetrics.heightPixels}"
            }
        }
    }

    @MainThread
    fun restoreActivityDensity(activity: Activity) {
        // getRealMetrics fills in the physical display values, unaffected by setDensity. Only the
        // activity's resources are reset; the application's resources keep the scaled density.
        val originDisplayMetrics = DisplayMetrics()
        //通过 getRealMetrics 获取的就是系统最原始的屏幕密度了
        activity.windowManager.defaultDisplay.getRealMetrics(originDisplayMetrics)
        activity.resources.displayMetrics.apply {
            this.density = originDisplayMetrics.density
            this.densityDpi = originDisplayMetrics.densityDpi
            this.scaledDensity = originDisplayMetrics.scaledDensity
        }
    }

    /**
     * 暂时来说获取真实的布局
     */
    fun setScreenOrientation(context: Context) {
        // Only delegates; it is kept as the entry point init uses.
        updateConfigurationChanged(context)
    }

    fun updateConfigurationChanged(context: Context) {
        val config = context.resources.configuration
        val displayMetrics = context.resources.displayMetrics
        val orientation = config.orientation
        // Portrait orientation maps straight to SCREEN_PORTRAIT, without checking the pixel ratio.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenLayout = SCREEN_PORTRAIT
            mLogger.i {
                "updateConfigurationChanged, screenLayout = $screenLayout; " +
                        "activity.orientation = ${config.orientation}"
            }
        } else {
            val screenWidth = displayMetrics.widthPixels
            val screenHeight = displayMetrics.heightPixels
            val screenRate = screenWidth.toFloat() / screenHeight.toFloat()
            //可以识别宽屏
            screenLayout = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //屏幕宽高比超过 landscapeWideRatio 认为8:3
                if (screenRate > landscapeWideRatio) SCREEN_LANDSCAPE_WIDE else SCREEN_LANDSCAPE_STD
            } else SCREEN_PORTRAIT
            mLogger.i {
                "updateConfigurationChanged, screenLayout = $screenLayout; " +
                        "activity.screenWidth = $screenWidth; activity.screenHeight = $screenHeight; " +
                        "screenRate = $screenRate; activity.orientation = ${config.orientation}"
            }
        }
    }

}
