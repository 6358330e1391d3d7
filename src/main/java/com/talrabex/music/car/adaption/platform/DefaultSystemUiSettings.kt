/*
 * Supplies default status-bar and title-bar sizes, immersive hiding and showing of system bars,
 * dialog window flags and keep-screen-on for video pages. The status-bar height comes from the
 * activity window's top inset, unless the stored main-page fullscreen setting is on. The title
 * centre-line margins are built from that height and from dimension resources. hideSystemUI and
 * showSystemUI share hasHideSystemUi and lastSystemUiVisibility, so showing restores the flags
 * that were in place before the first hide. The dialog hooks are meant to run in order:
 * onBeforeDialogShow before the dialog is shown, onAfterDialogShow after.
 */
package com.talrabex.music.car.adaption.platform

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.talrabex.music.car.adaption.common.ISystemUiSettings
import com.talrabex.music.car.adaption.gateway.south.AdaptionLogger
import com.talrabex.music.car.service.api.storage.CubeStorageRepo
import com.talrabex.music.car.styles.R
import com.talrabex.music.service.core.storage.CubeStorage

/**
 * Open, with protected state, so subclasses can override single settings and read or reset the
 * hide/show bookkeeping.
 */
open class DefaultSystemUiSettings : ISystemUiSettings {

    companion object {
        const val TAG = "DefaultSystemUiSettings"
    }

    /**
     * Looked up lazily, on the first getStatusBarHeight call, not at construction.
     */
    private val settingsManager: CubeStorageRepo by lazy { CubeStorage.getSettingManager() }
    /**
     * True between a hideSystemUI and the next showSystemUI; it keeps repeated hides from
     * overwriting lastSystemUiVisibility.
     */
    protected var hasHideSystemUi = false
    /**
     * Decor-view flags captured at the first hide; while null, showSystemUI applies a fixed set of
     * layout-only flags instead.
     */
    protected var lastSystemUiVisibility: Int? = null

    /**
     * Public switch, also read through enableImmerseStatusBar(); when false, setWindowFullscreen
     * does nothing and the title margin ignores the status bar.
     */
    var enableImmerseStatusBar = true

    /**
     * Returns the status bar height from the top system window inset of the activity's root view.
     */
    private fun getStatusBarHeightByWindowInsets(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display? = if (Build.VERSION_CODES.R <= Build.VERSION.SDK_INT) {
            // A context that is not a visual one (no display of its own) throws here: use the default.
            runCatching { context.display }.getOrNull() ?: windowManager.defaultDisplay
        } else {
            windowManager.defaultDisplay
        }
        val realDisplayMetrics = DisplayMetrics()
        display?.getRealMetrics(realDisplayMetrics)

        // Only an Activity has a decor view here, so any other context yields a height of 0.
        val activity = context as? Activity
        val decorView = activity?.window?.decorView

        var realHeight = 0
        // rootWindowInsets is null until the view is attached, so a call made before attachment
        // also returns 0.
        val windowInsets = decorView?.rootWindowInsets
        if (windowInsets != null) {
            realHeight = windowInsets.systemWindowInsetTop
        }
        return realHeight
    }

    override fun enableImmerseStatusBar(): Boolean = enableImmerseStatusBar

    override fun getStatusBarHeight(context: Context): Int {
        // scene fullscreen
        if (settingsManager.getValue("key_main_page_fullscreen", false)) {
            return 0
        }

        val finalHeight = getStatusBarHeightByWindowInsets(context)
        AdaptionLogger.e("StatusBarHeight", "StatusBarHeightCalcInfo:" + "\n\trealHeight: $finalHeight")
        return finalHeight
    }

    override fun getTitleBarHeight(context: Context): Int {
        return context.resources.getDimensionPixelSize(R.dimen.base_title_bar_height)
    }

    /**
     * Example: a 48 px status bar and a 96 px title bar give 48 + 96 / 2 = 96 px from the screen
     * top.
     */
    override fun getTitleCenterLineTopMarginWithStatusBar(context: Context): Int {
        return if (enableImmerseStatusBar) {
            getStatusBarHeight(context) + getTitleBarHeight(context) / 2
        } else {
            getTitleCenterLineTopMarginWithoutStatusBar(context)
        }
    }

    override fun getTitleCenterLineTopMarginWithoutStatusBar(context: Context): Int {
        // Integer division drops the odd pixel of an odd title-bar height.
        return getTitleBarHeight(context) / 2 + getTitleBarTopMarginWithoutStatusBar(context)
    }

    protected fun getTitleBarTopMarginWithoutStatusBar(context: Context): Int {
        return context.resources.getDimensionPixelSize(
            com.talrabex.music.car.adaption.R.dimen.base_top_title_margin_no_status_bar
        )
    }

    override fun hideSystemUI(activity: Activity) {
        // Only the first hide in a row records the flags; otherwise a second hide would save the
        // already-hidden flags and showSystemUI could not restore the earlier ones.
        if (!hasHideSystemUi) {
            lastSystemUiVisibility = activity.window.decorView.systemUiVisibility
        }
        hasHideSystemUi = true
        // IMMERSIVE_STICKY lets a swipe show the bars briefly, and they hide again without the app
        // clearing these flags; the LAYOUT_* flags keep content laid out full-screen whether the
        // bars are shown or not.
        val visibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Hide navigation bar
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                // Hide status bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        AdaptionLogger.d(TAG, "hideSystemUI lastSystemUiVisibility:" + lastSystemUiVisibility)
        AdaptionLogger.d(TAG, "hideSystemUI result:" + visibility)
        activity.window.decorView.systemUiVisibility = visibility
    }

    /**
     * FLAG_NOT_FOCUSABLE stays set until onAfterDialogShow clears it, so calling only this method
     * leaves the dialog unable to take focus.
     */
    override fun onBeforeDialogShow(dialog: Dialog, context: Context) {
        dialog.window?.apply {
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    override fun onAfterDialogShow(dialog: Dialog, context: Context) {
        // Only a FragmentActivity context supplies flags to copy; for other contexts the dialog
        // keeps its own flags, but the focus flag is still cleared.
        val visibility = (context as? FragmentActivity)?.run {
            window.decorView.systemUiVisibility
        }
        if (visibility != null) {
            dialog.window?.decorView?.apply {
                this.systemUiVisibility = visibility
            }
        }
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    override fun onVideoPageResume(activity: Activity) {
        // onVideoPagePause must clear this flag, otherwise the screen stays on after the page
        // leaves.
        activity.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onVideoPagePause(activity: Activity) {
        activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun setStatusBarColor(activity: Activity, isLightStatusBar: Boolean) {
        // Delegates to the interface's default behaviour.
        super.setStatusBarColor(activity, isLightStatusBar)
    }

    override fun setWindowFullscreen(activity: Activity) {
        // lay the content out behind a transparent status bar
        if (enableImmerseStatusBar) {
            activity.window.apply {
                // statusBarColor only takes effect with translucent status cleared and system-bar
                // background drawing enabled.
                statusBarColor = android.graphics.Color.TRANSPARENT
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                // The flags are OR-ed onto the current ones, so flags set earlier, for example by
                // hideSystemUI, are kept.
                decorView.systemUiVisibility = decorView.systemUiVisibility or
                        // window扩展到屏幕全屏（包括SystemBars）
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        }
    }

    override fun showSystemUI(activity: Activity) {
        hasHideSystemUi = false
        AdaptionLogger.d(TAG, "showSystemUI lastSystemUiVisibility:" + lastSystemUiVisibility)
        // The saved flags are not cleared here; the next hideSystemUI replaces them with the decor
        // view's flags at that time.
        lastSystemUiVisibility?.let {
            activity.window.decorView.systemUiVisibility = it
        } ?: kotlin.run {
            // Without a prior hide, the bars become visible but content stays laid out behind
            // them.
            activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }
}
