package com.talrabex.music.car.startup

import androidx.fragment.app.FragmentActivity
import com.talrabex.biz.startupdialog.model.DialogType
import com.talrabex.biz.startupdialog.model.StartupDialogInfo
import com.talrabex.biz.startupdialog.net.NetUpsellItemType
import com.talrabex.biz.startupdialog.startupDialogService
import com.talrabex.music.car.common.ui.dialog.CommonDialog
import com.talrabex.music.service.core.log.CubeLogger
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Shows the start-up popup (version upgrade) that the startup dialog service offers, once it is
 * due, and records it as shown.
 */
object StartupDialogHelper {
    private const val TAG = "StartupDialogHelper"

    fun tryShow(activity: FragmentActivity) {
        // The service exists once the SDK is up, that is after the privacy agreement.
        val service = startupDialogService ?: return
        service.getShowDialogInfoList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                val info = list.filterIsInstance<StartupDialogInfo>().firstOrNull {
                    it.dialogType == NetUpsellItemType.POPUP && it.dialogId == DialogType.VERSION_UPGRADE
                } ?: return@subscribe
                if (activity.isFinishing || activity.isDestroyed) return@subscribe
                CommonDialog.Builder(activity).apply {
                    textTitle = info.title ?: ""
                    textMsg = info.content ?: ""
                    info.buttonText?.let { textBtn1 = it }
                    cancelable = info.cancelable
                }.build().show()
                service.recordDialogShown(info.dialogId)
            }, {
                CubeLogger.e(TAG, "tryShow error: ${it.message}")
            })
    }
}
