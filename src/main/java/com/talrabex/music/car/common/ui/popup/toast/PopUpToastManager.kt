package com.talrabex.music.car.common.ui.popup.toast

import android.content.Context

import com.talrabex.music.car.adaption.toast.CustomToastUiConfig
import com.talrabex.music.car.adaption.toast.IToastManager

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * An IToastManager that shows each message as a new CommonTopToast, all sharing one UI config.
 */
class PopUpToastManager(private val mUiConfig: CustomToastUiConfig? = null) : IToastManager {

    override fun show(message: String, context: Context) {
        // Posts to the Android main thread so callers on any thread can show a toast, and the view
        // is built there.
        AndroidSchedulers.mainThread().scheduleDirect {
            CommonTopToast(message, mUiConfig).show()
        }
    }
}
