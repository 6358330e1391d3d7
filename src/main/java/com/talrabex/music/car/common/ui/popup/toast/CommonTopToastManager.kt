/*
 * A singleton that shows CommonTopToasts through ShowLatestPopupManager. It picks the window type
 * for each show and refuses toasts that would cover one with a higher priority.
 */
package com.talrabex.music.car.common.ui.popup.toast

import android.os.Build
import android.provider.Settings

import com.talrabex.music.car.common.ui.popup.IPopupManager
import com.talrabex.music.car.common.ui.popup.manager.ShowLatestPopupManager
import com.talrabex.music.car.common.ui.popup.showhelper.window.ApplicationWindowShowHelper
import com.talrabex.music.car.common.ui.popup.showhelper.window.SystemWindowShowHelper
import com.talrabex.music.car.common.ui.popup.showhelper.window.ToastWindowShowHelper
import com.talrabex.music.car.common.utils.ContextUtil

object CommonTopToastManager : ShowLatestPopupManager<CommonTopToast>("CommonTopToastManager") {

    private fun checkOverlaysPermission(): Boolean {
        return Settings.canDrawOverlays(ContextUtil.context)
    }

    override fun getPopupShowHelper(): IPopupManager.IPopupShowHelper<in CommonTopToast> {
        // Checked in order: overlay permission wins, then API levels below 25 use a toast window,
        // and all others use an application window.
        return when {
            checkOverlaysPermission() -> SystemWindowShowHelper
            Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1 -> ToastWindowShowHelper
            else -> ApplicationWindowShowHelper
        }
    }

    override fun show(popup: CommonTopToast) {
        // 若当前有正在显示的 toast, 若当前正在显示的 toast 优先级比将要显示的 toast 高，则什么都不做
        if ((mCurrentPopup?.priority?.value ?: 0) > popup.priority.value) return

        super.show(popup)
    }
}
