/*
 * Rescales the app's screen density so layouts drawn against fixed base sizes fill the window, and
 * scales dialog sizes to match. init loads the base sizes, window padding, ratios and scales from
 * resources. It must run before setDensity, because setDensity reads the application field.
 * updateConfigurationChanged sorts the window into portrait, standard landscape or wide landscape.
 * setDensity then turns that layout into a screenType and a target density, and writes it to the
 * given Resources and, when it differs, to the application's Resources. The dialog helpers read
 * screenType and screenLayout, so their results follow the most recent layout update and
 * setDensity call.
 */
package com.talrabex.music.car.adaption.framework

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

import androidx.annotation.MainThread

import com.talrabex.music.car.adaption.R
import com.talrabex.music.car.adaption.gateway.south.AdaptionLogger
import com.talrabex.music.car.adaption.gateway.south.AdaptionPlatformConfig
import com.talrabex.music.car.adaption.platform.DefaultViewItemAdapter

import kotlin.math.max
import kotlin.math.min

object UiManager {

    /**
     * Width-to-height thresholds. Below 16/9 (about 1.78), a standard landscape window counts as
     * 4:3. Above 7/8, a portrait window fits by height. At or above 8/3, a wide window fits by
     * height.
     */
    private const val RATE_LANDSCAPE_STD: Float = 16/9f
    private const val RATE_PORTRAIT: Float = 7/8f
    private const val RATE_LANDSCAPE_WIDE: Float = 8/3f
    /**
     * Values of zero or less leave scaledDensity equal to density and leave the configuration's
     * fontScale untouched.
     */
    private var fontsScale = 0f

    /**
     * While true, setDensity returns at once and changes no metrics.
     */
    private var forbidChangeDensity = false

    /**
     * Top plus bottom and left plus right window padding, in pixels, subtracted before dividing by
     * a base size.
     */
    private var heightDiff = 0
    private var widthDiff = 0

    /**
     * A landscape window wider than this w/h ratio is classified as wide. Wide-screen dialogs also
     * enlarge relative to this ratio. The default is replaced from resources.
     */
    private var landscapeWideRatio = 2.2f
    /**
     * When positive, setDensity uses this value directly as the target density and skips all
     * base-size math.
     */
    var densityScale = 0f

    /**
     * Shrink factor applied when the window is more elongated than its layout's threshold; reset
     * to 1 on each computed setDensity call.
     */
    private var reduceScale = 1f

    private val mixReduceScale = 0.7f

    /**
     * Written only by setDensity; the dialog scaling reads it, so it lags until setDensity has run
     * for the current layout.
     */
    private var screenType: ScreenType = ScreenType.SCREEN_TYPE_PORT

    /**
     * Design sizes that the usable width or height is mapped onto; the defaults are replaced from
     * integer resources.
     */
    private var baseWithPortrait = 540f
    private var baseHeightPortrait = 960f

    private var baseHeightLandscape = 540f
    private var baseWithLandscape = 960f

    private var baseHeightLandscapeWide = 360f

    /**
     * Set by init; setDensity reads it even on the fixed-density path.
     */
    private lateinit var application: Application

    /**
     * Multiplied by 80 this gives 160 dpi per density unit, so a density of 2.0 becomes 320 dpi.
     */
    const val BASE_DENSITY = 2

    /**
     * Subtracted from the height both when computing the aspect ratio and when fitting by height.
     */
    private var statusBarDiff = 0

    /**
     * One of the SCREEN_ constants below; written only by updateConfigurationChanged.
     */
    private var screenLayout = SCREEN_LANDSCAPE_STD

    const val SCREEN_PORTRAIT = 1

    const val SCREEN_LANDSCAPE_STD = 2

    const val SCREEN_LANDSCAPE_WIDE = 3

    /**
     * For 4:3 landscape, true fits the landscape base width and false fits the landscape base
     * height.
     */
    private var baseScreen43WidthAdaption: Boolean = true

    /**
     * Captured once from the first computed setDensity call and never reset; used only in the log
     * ratio.
     */
    private var originalDensity = -1f

    val viewItemAdapter: DefaultViewItemAdapter by lazy {
        DefaultViewItemAdapter()
    }

    /**
     * getScreenType returns the ordinal, which equals each entry's constructor number.
     */
    enum class ScreenType(type: Int) {
        SCREEN_TYPE_PORT(0),
        SCREEN_TYPE_4_3(1),
        SCREEN_TYPE_16_9(2),
        SCREEN_TYPE_8_3(3),
    }

    @MainThread
    fun forbidChangeDensity(forbidChangeDensity: Boolean) {
        UiManager.forbidChangeDensity = forbidChangeDensity
    }

    fun getScreenLayout(): Int = screenLayout

    fun getScreenType(context: Context): Int = screenType.ordinal

    /**
     * When set, replaces both portrait base sizes on the next setDensity call.
     */
    @Volatile
    private var portraitBaseOverride: Pair<Float, Float>? = null

    fun isPortrait(): Boolean = screenLayout == SCREEN_PORTRAIT

    fun isWideScreen(): Boolean = screenLayout == SCREEN_LANDSCAPE_WIDE

    private fun getFloat(context: Context, id: Int): Float {
        val typedValue = TypedValue()
        context.resources.getValue(id, typedValue, true)
        return typedValue.float
    }

    /**
     * Must run before any density or dialog computation, since it replaces every default base
     * value.
     */
    private fun loadScreenConfiguration(context: Context) {
        val resources = context.resources
        baseWithPortrait = resources.getInteger(R.integer.base_with_portrait).toFloat()
        baseHeightPortrait = resources.getInteger(R.integer.base_height_portrait).toFloat()
        baseHeightLandscape = resources.getInteger(R.integer.base_height_landscape).toFloat()
        baseWithLandscape = resources.getInteger(R.integer.base_with_landscape).toFloat()
        baseHeightLandscapeWide = resources.getInteger(R.integer.base_height_landscape_wide).toFloat()
        baseScreen43WidthAdaption = resources.getBoolean(R.bool.base_screen_4_3_width_adaption)
        val paddingTop = resources.getInteger(R.integer.activity_window_padding_top)
        val paddingBottom = resources.getInteger(R.integer.activity_window_padding_bottom)
        val marginLeft = resources.getInteger(R.integer.activity_window_padding_left)
        val marginRight = resources.getInteger(R.integer.activity_window_padding_right)
        widthDiff = marginLeft + marginRight
        heightDiff = paddingTop + paddingBottom
        // These string resources are parsed with toFloat, so a non-numeric value throws
        // NumberFormatException out of init.
        landscapeWideRatio = resources.getString(R.string.landscape_wide_ratio).toFloat()
        statusBarDiff = resources.getInteger(R.integer.status_bar_height_diff)
        densityScale = resources.getString(R.string.density_scale_size).toFloat()

        fontsScale = resources.getString(R.string.fonts_scale_size).toFloat()
        // The platform config's result replaces the resource value and is the scale later applied
        // to scaledDensity.
        fontsScale = PlatformLoader.platform.platformConfig.resolveFontScale(context, fontsScale)
    }

    /**
     * 按 [getDialogScaleFactor] 缩放弹窗基准尺寸，并限制不超过屏幕宽高的 [maxFractionOfWindow]。
     */
    private fun scaleDialogSizePx(
        resources: Resources,
        baseSizePxOverride: Pair<Int, Int>? = null,
        dialogFitScaleMap: Map<ScreenType, Float> = emptyMap(),
        maxFractionOfWindow: Float = 0.7f,
        maxEnlarge: Float = 2f,
    ): Pair<Int, Int> {
        val base = baseSizePxOverride ?: getBaseDialogSizePx(resources)
        val baseWidthPx = base.first
        val baseHeightPx = base.second
        // A non-positive base is returned as is, unscaled.
        if (baseWidthPx <= 0 || baseHeightPx <= 0) return base

        val factor = getDialogScaleFactor(resources, dialogFitScaleMap, maxEnlarge)
        if (factor.isInfinite() || factor.isNaN() || factor <= 0f) return base
        // An invalid factor, or one within 1e-4 of 1, returns the base without the window cap.
        if (kotlin.math.abs(factor - 1f) < 1e-4f) return base

        val dm = resources.displayMetrics
        val screenWidthPx = dm.widthPixels
        val screenHeightPx = dm.heightPixels
        if (screenWidthPx <= 0 || screenHeightPx <= 0) return base

        // Example: base 600x400 with factor 1.2 on a 2400x900 screen scales to 720x480. The caps
        // are 1680x630, so the result is 720x480.
        val scaledWidth = (baseWidthPx * factor).toInt().coerceAtLeast(1)
        val scaledHeight = (baseHeightPx * factor).toInt().coerceAtLeast(1)
        // Each side is capped on its own, so a capped dialog can change aspect ratio.
        val target = Pair(
            min((screenWidthPx * maxFractionOfWindow).toInt(), scaledWidth),
            min((screenHeightPx * maxFractionOfWindow).toInt(), scaledHeight),
        )
        return target
    }

    /**
     * 优先使用 dialogFitScaleMap 中当前屏幕类型的有效系数；
     * 否则仅在 8:3 宽屏下按屏幕 w/h 相对 [landscapeWideRatio] 放大（上限 [maxEnlarge]），其余为 1f。
     */
    private fun getDialogScaleFactor(
        resources: Resources,
        dialogFitScaleMap: Map<ScreenType, Float>,
        maxEnlarge: Float,
    ): Float {
        val mapFactor = dialogFitScaleMap[screenType]
        // Only a finite, positive entry for the current screenType overrides the computed factor.
        if (mapFactor != null && !mapFactor.isInfinite() && !mapFactor.isNaN() && mapFactor > 0f) {
            return mapFactor
        }
        if (screenType != ScreenType.SCREEN_TYPE_8_3) return 1f
        val dm = resources.displayMetrics
        val screenW = dm.widthPixels
        val screenH = dm.heightPixels
        if (screenW <= 0 || screenH <= 0) return 1f
        // Example: a 2400x900 screen has ratio 2.667; dividing by 2.2 gives a factor of about
        // 1.21. A ratio below landscapeWideRatio is clamped up to 1, and anything large is clamped
        // down to maxEnlarge.
        val scale = (screenW.toFloat() / screenH.toFloat()) / landscapeWideRatio
        return min(maxEnlarge, max(1f, scale))
    }

    /**
     * 按屏幕布局与基准尺寸计算目标密度，并同步到 [resources] 及 Application 的 DisplayMetrics / Configuration。
     */
    @MainThread
    fun setDensity(resources: Resources) {
        if (forbidChangeDensity) {
            AdaptionLogger.w(TAG, "setDensity(), temp forbid change density")
            return
        }
        val dm = resources.displayMetrics
        val targetDensity: Float
        if (densityScale > 0) {
            val rate = (dm.widthPixels.toFloat() / (dm.heightPixels - statusBarDiff).toFloat())
            // Classifies with the same rules as the computed branch so the dialog helpers see a
            // consistent type.
            screenType = when (screenLayout) {
                SCREEN_PORTRAIT -> ScreenType.SCREEN_TYPE_PORT
                SCREEN_LANDSCAPE_WIDE -> ScreenType.SCREEN_TYPE_8_3
                else -> if (rate < RATE_LANDSCAPE_STD) ScreenType.SCREEN_TYPE_4_3 else ScreenType.SCREEN_TYPE_16_9
            }
            targetDensity = densityScale
        } else {
            val width = dm.widthPixels
            val height = dm.heightPixels
            val rate = (width.toFloat() / (height - statusBarDiff).toFloat())
            // Keeps the first real density, before this object overwrites the metrics.
            if (originalDensity <= 0f) {
                originalDensity = dm.density
            }
            reduceScale = 1f
            val outBaseWidth: Float
            val outBaseHeight: Float
            val adaptFactor: Float

            when (screenLayout) {
                SCREEN_PORTRAIT -> {
                    screenType = ScreenType.SCREEN_TYPE_PORT
                    outBaseWidth = portraitBaseOverride?.first ?: baseWithPortrait
                    outBaseHeight = portraitBaseOverride?.second ?: baseHeightPortrait
                    // Example: a 1080x1920 window with zero padding and status-bar diff has rate
                    // 0.5625, so it fits by width: 1080/540 gives density 2.0. A 1200x1200 window
                    // exceeds 7/8, so it fits by height: 1200/960 = 1.25, times reduceScale 0.875,
                    // gives 1.094.
                    adaptFactor = if (rate > RATE_PORTRAIT) {
                        reduceScale = RATE_PORTRAIT / rate
                        (dm.heightPixels - heightDiff - statusBarDiff) / outBaseHeight
                    } else {
                        (dm.widthPixels - widthDiff) / outBaseWidth
                    }
                }
                else -> {
                    adaptFactor = if (screenLayout == SCREEN_LANDSCAPE_WIDE) {
                        /** 8:3 或更宽的横屏 **/
                        screenType = ScreenType.SCREEN_TYPE_8_3
                        // Example: 1920x800 has rate 2.4, below 8/3, so it fits by width: 1920/960
                        // = 2.0.
                        if (rate < RATE_LANDSCAPE_WIDE) {
                            outBaseWidth = baseWithLandscape
                            (width - widthDiff) / outBaseWidth
                        } else {
                            outBaseHeight = baseHeightLandscapeWide
                            // Example: 2880x1000 has rate 2.88. Fitting by height gives 1000/360 =
                            // 2.778, times 2.667/2.88 = 0.926, for about 2.57.
                            reduceScale = RATE_LANDSCAPE_WIDE / rate
                            (height - heightDiff - statusBarDiff) / outBaseHeight
                        }
                    } else {
                        if (rate < RATE_LANDSCAPE_STD) {
                            /** 4:3 横屏 **/
                            screenType = ScreenType.SCREEN_TYPE_4_3
                            // The resource flag decides whether 4:3 landscape fits by base width
                            // or by base height.
                            if (baseScreen43WidthAdaption) {
                                /** 4:3 按基准宽度适配 **/
                                outBaseWidth = baseWithLandscape
                                (width - widthDiff) / outBaseWidth
                            } else {
                                /** 4:3 按基准高度适配 **/
                                outBaseHeight = baseHeightLandscape
                                (height - heightDiff - statusBarDiff) / outBaseHeight
                            }
                        } else {
                            /** 16:9 标准横屏 **/
                            screenType = ScreenType.SCREEN_TYPE_16_9
                            // Example: 1920x1080 with zero diffs fits by height: 1080/540 = 2.0.
                            outBaseHeight = baseHeightLandscape
                            (dm.heightPixels - heightDiff - statusBarDiff) / outBaseHeight
                        }
                    }
                }
            }
            targetDensity = adaptFactor * reduceScale
        }
        // The product is truncated: a density of 2.57 gives 411 dpi.
        val densityDpi = (BASE_DENSITY * 80 * targetDensity).toInt()
        // Skips all writes when both Resources already report this dpi, so a slightly different
        // float density is then left as is.
        if (densityDpi == dm.densityDpi && densityDpi == application.resources.displayMetrics.densityDpi) return
        dm.density = targetDensity
        dm.densityDpi = densityDpi
        dm.scaledDensity = if (fontsScale > 0) fontsScale * dm.density else dm.density

        val config = resources.configuration
        config.densityDpi = densityDpi
        if (fontsScale > 0) {
            config.fontScale = fontsScale
        }
        // Pushes the new dpi and font scale into the configuration together with the edited
        // metrics.
        resources.updateConfiguration(config, dm)
        // The application's metrics are rewritten, and the change is logged, only when their
        // density differs by more than 0.01.
        val diffDensity = application.resources.displayMetrics.let {
            if (kotlin.math.abs(it.density - targetDensity) > 0.01) it else null
        }

        diffDensity?.let {
            it.density = targetDensity
            it.densityDpi = densityDpi
            it.scaledDensity = if (fontsScale > 0) fontsScale * targetDensity else targetDensity

            val configuration = application.resources.configuration
            configuration.densityDpi = densityDpi
            if (fontsScale > 0) {
                configuration.fontScale = fontsScale
            }
            application.resources.updateConfiguration(configuration, it)

            // Ratio of the new density to the first-seen one; -1 when only the fixed-density path
            // has run.
            val originDensity = if (originalDensity > 0f) targetDensity / originalDensity else -1f
            AdaptionLogger.d(TAG, "setDensity: targetDensity = $targetDensity, adaptScale = $originDensity, density = ${dm.density}, scaledDensity = ${dm.scaledDensity}, originalDensity = $originalDensity, screenLayout = ${screenLayout}, screenType = ${screenType}, reduceScale = ${reduceScale}, portraitBaseOverride = ${portraitBaseOverride?.first}x${portraitBaseOverride?.second}, width = ${it.widthPixels}, height = ${it.heightPixels}, rate(w/h) = ${dm.widthPixels.toFloat() / dm.heightPixels}")
        }
    }

    /**
     * Takes the smaller of the width and height ratios so content fits both sides. For example,
     * 720x600 from a 600x400 base gives min(1.2, 1.5) = 1.2.
     */
    fun getAdaptedDialogContentFitScale(resources: Resources): Float {
        val adapted = getAdaptedDialogSizePx(resources)
        val base = getBaseDialogSizePx(resources)
        val bw = base.first
        val bh = base.second
        if (adapted.first <= 0 || adapted.second <= 0 || bw <= 0 || bh <= 0) return 1f
        return min(adapted.first.toFloat() / bw.toFloat(), adapted.second.toFloat() / bh.toFloat())
    }

    /**
     * 宽屏使用居中弹窗尺寸，其余使用常规弹窗尺寸。
     */
    fun getBaseDialogSizePx(resources: Resources): Pair<Int, Int> {
        // 8:3宽屏弹窗尺寸
        return if (screenLayout == SCREEN_LANDSCAPE_WIDE) {
            // Chosen from screenLayout, not screenType, so it follows updateConfigurationChanged
            // even before setDensity runs.
            Pair(
                resources.getDimensionPixelSize(R.dimen.common_center_dialog_width),
                resources.getDimensionPixelSize(R.dimen.common_center_dialog_height)
            )
        } else {
            Pair(
                resources.getDimensionPixelSize(R.dimen.common_dialog_width),
                resources.getDimensionPixelSize(R.dimen.common_dialog_height)
            )
        }

    }

    /**
     * 弹窗专用：基于常规弹窗尺寸按 [getDialogScaleFactor] 等比折算，并以 maxFractionOfWindow 限制最大占比。
     *
     * - 不改变真实 dm.density。
     */
    fun getAdaptedDialogSizePx(resources: Resources, maxFractionOfWindow: Float = 0.7f, maxEnlarge: Float = 2f): Pair<Int, Int> {
        val base = getBaseDialogSizePx(resources)
        // Without an adapter the map is empty, and the factor falls back to the wide-screen ratio
        // rule.
        val dialogFitScaleMap = PlatformLoader.platform.baseCenterDialogFragmentAdapter?.dialogFitScaleMap
            ?: emptyMap()
        return scaleDialogSizePx(resources, base, dialogFitScaleMap, maxFractionOfWindow, maxEnlarge)
    }

    /**
     * 基于 [baseSizePx] 弹窗尺寸按 [getDialogScaleFactor] 等比折算，并以 maxFractionOfWindow 限制最大占比。
     *
     * - 不改变真实 dm.density。
     */
    fun getAdaptedDialogSizePx(resources: Resources, baseSizePx: Pair<Int, Int>, maxFractionOfWindow: Float = 0.7f, maxEnlarge: Float = 2f): Pair<Int, Int> {
        // Same scaling as the overload above, but on a caller-supplied base size.
        val dialogFitScaleMap = PlatformLoader.platform.baseCenterDialogFragmentAdapter?.dialogFitScaleMap
            ?: emptyMap()
        return scaleDialogSizePx(resources, baseSizePx, dialogFitScaleMap, maxFractionOfWindow, maxEnlarge)
    }

    @MainThread
    fun setPortraitBaseOverride(baseW: Float?, baseH: Float?) {
        // Both values must be non-null and positive; anything else clears the override.
        portraitBaseOverride = if (baseW != null && baseH != null && baseW > 0f && baseH > 0f) {
            baseW to baseH
        } else {
            null
        }
    }

    fun isAppNightMode(context: Context): Boolean {
        val mode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Reports night whenever the platform config disables day mode, regardless of the system
        // setting.
        return !AdaptionPlatformConfig.enableDayMode() || mode == Configuration.UI_MODE_NIGHT_YES
    }

    fun init(cxt: Context) {
        // The cast throws ClassCastException if the application context is not an Application.
        application = cxt.applicationContext as Application
        loadScreenConfiguration(cxt)
    }


    fun setScreenOrientation(activity: Activity) {
        val config = activity.resources.configuration
        // Reclassifies from the activity's current configuration; like the method it calls, it
        // does not reapply density.
        updateConfigurationChanged(activity, config)
    }

    fun updateConfigurationChanged(activity: Activity, newConfig: Configuration) {
        val dm = activity.resources.displayMetrics
        val orientation = newConfig.orientation
        val width = dm.widthPixels
        val height = dm.heightPixels
        // Example: 1920x720 in landscape has ratio 2.67, above 2.2, so it is wide; 1920x1080 is
        // standard. A window taller than it is wide is always portrait. A landscape-shaped window
        // whose orientation is neither portrait nor landscape also falls to portrait.
        screenLayout = if (orientation == Configuration.ORIENTATION_PORTRAIT || width < height) {
            // 竖屏
            SCREEN_PORTRAIT
        } else {
            // 横屏
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (width.toFloat() / height > landscapeWideRatio) {
                    SCREEN_LANDSCAPE_WIDE
                } else {
                    SCREEN_LANDSCAPE_STD
                }
            } else {
                SCREEN_PORTRAIT
            }
        }
        // Only screenLayout changes here, so setDensity must be called afterwards for the density
        // to follow the new layout.
        AdaptionLogger.d(TAG, "updateConfigurationChanged, screenLayout = ${screenLayout}, width=${width}, height=${height}")
    }

    /**
     * 把 Activity 的 density、densityDpi、scaledDensity 恢复为默认 Display 的真实值。
     */
    @MainThread
    fun restoreActivityDensity(activity: Activity) {
        // Copies only density, densityDpi and scaledDensity from the real display metrics. The
        // configuration and the application's Resources keep the adapted values.
        val real = DisplayMetrics()
        @Suppress("DEPRECATION")
        activity.windowManager.defaultDisplay.getRealMetrics(real)
        val activityDm = activity.resources.displayMetrics
        activityDm.density = real.density
        activityDm.densityDpi = real.densityDpi
        activityDm.scaledDensity = real.scaledDensity
    }

    private const val TAG = "UiManager"
}
