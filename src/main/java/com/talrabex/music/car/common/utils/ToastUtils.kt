/*
 * Shows a toast through the platform's toast manager. Both overloads go through internalShow. It
 * returns silently on a null or empty message, on a null context, or when the manager has toasts
 * disabled.
 */
package com.talrabex.music.car.common.utils

import android.content.Context
import com.talrabex.music.car.adaption.framework.PlatformLoader
import com.talrabex.music.car.common.ext.getString

object ToastUtils {

    fun show(msg: String?, context: Context?) {
        internalShow(msg, context)
    }

    fun show(resId: Int, context: Context?) {
        internalShow(resId.getString(), context)
    }

    private fun internalShow(msg: String?, context: Context?) {
        if (msg.isNullOrEmpty()) return
        if (context == null) return
        val toastManager = PlatformLoader.platform.toastManager
        if (!toastManager.enableToast()) return
        toastManager.show(msg, context)
    }
}
