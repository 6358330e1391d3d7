// Stand-in for androidx.core:core-splashscreen (Google Maven only, not served here): the call form
// the app uses. install applies the theme's postSplashScreenTheme, when the theme names one, as the
// library does on Android 12 and later.
package androidx.core.splashscreen

import android.app.Activity
import android.util.TypedValue

class SplashScreen private constructor(private val activity: Activity) {

    private fun install() {
        val attr = activity.resources.getIdentifier("postSplashScreenTheme", "attr", activity.packageName)
        if (attr == 0) return
        val value = TypedValue()
        if (activity.theme.resolveAttribute(attr, value, true) && value.resourceId != 0) {
            activity.setTheme(value.resourceId)
        }
    }

    companion object {
        @JvmStatic
        fun Activity.installSplashScreen(): SplashScreen = SplashScreen(this).also { it.install() }
    }
}
